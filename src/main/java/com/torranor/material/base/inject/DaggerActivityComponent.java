/*
 * Builds the screen-level injection graph on top of an AppComponent. Callers go through builder(),
 * setAppComponent and build; the constructor runs initialize once. initialize creates a single
 * ApiClient provider, derives every presenter provider from it, and hands each screen's members
 * injector one of those providers. Each inject overload then runs the matching injector on the
 * object passed in and returns that same object. Screens without a presenter get a no-op injector
 * instead, and the ApiClient itself is only requested from the AppComponent when a provider's get
 * runs.
 */
package com.torranor.material.base.inject;

import com.torranor.material.app.pay.presenter.CartPresenterFactory;
import com.torranor.material.app.pay.presenter.PayPresenterImplFactory;
import com.torranor.material.app.shop.presenter.CategoryPresenterImplFactory;
import com.torranor.material.app.shop.presenter.EmptyPresenterImplFactory;
import com.torranor.material.app.shop.presenter.EvaluatePresenterImplFactory;
import com.torranor.material.app.shop.presenter.GoodsDetailPresenterImplFactory;
import com.torranor.material.app.shop.presenter.PackagePresenterFactory;
import com.torranor.material.app.shop.presenter.PhotoOrderPresenterFactory;
import com.torranor.material.app.shop.presenter.ProductOrderPresenterFactory;
import com.torranor.material.app.shop.presenter.SearchPresenterImpl;
import com.torranor.material.app.shop.presenter.SearchPresenterImplFactory;
import com.torranor.material.app.shop.presenter.CategoryPresenterImpl;
import com.torranor.material.app.shop.presenter.EmptyPresenterImpl;
import com.torranor.material.app.shop.presenter.EvaluatePresenterImpl;
import com.torranor.material.app.shop.presenter.GoodsDetailPresenterImpl;
import com.torranor.material.app.shop.presenter.PackagePresenter;
import com.torranor.material.app.shop.presenter.PhotoOrderPresenter;
import com.torranor.material.app.shop.presenter.ProductOrderPresenter;
import com.torranor.material.app.pay.presenter.CartPresenter;
import com.torranor.material.app.pay.presenter.PayPresenterImpl;
import com.torranor.material.account.presenter.CompanyPresenter;
import com.torranor.material.account.presenter.CompanyPresenterFactory;
import com.torranor.material.account.presenter.LoginPresenter;
import com.torranor.material.account.presenter.LoginPresenterFactory;
import com.torranor.material.account.presenter.RegisterPresenter;
import com.torranor.material.account.presenter.RegisterPresenterFactory;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.car.activity.ConfirmOrderActivity_MembersInjector;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.car.activity.PaySelectActivity_MembersInjector;
import com.torranor.material.module.car.fragment.CarFragment;
import com.torranor.material.module.car.fragment.CarFragment_MembersInjector;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.goods.activity.GoodsDetailActivity_MembersInjector;
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity;
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity_MembersInjector;
import com.torranor.material.module.goods.activity.PhotographOrderActivity;
import com.torranor.material.module.goods.activity.PhotographOrderActivity_MembersInjector;
import com.torranor.material.module.goods.fragment.EvaluateFragment;
import com.torranor.material.module.goods.fragment.EvaluateFragmentMembersInjector;
import com.torranor.material.module.goods.fragment.GoodsFragment;
import com.torranor.material.module.goods.fragment.GoodsFragmentMembersInjector;
import com.torranor.material.module.goods.fragment.GoodsTabFragment;
import com.torranor.material.module.goods.fragment.GoodsTabFragmentMembersInjector;
import com.torranor.material.module.goods.fragment.GoodsTypeFragment;
import com.torranor.material.module.goods.fragment.GoodsTypeFragmentMembersInjector;
import com.torranor.material.module.goods.fragment.QuickGoodsFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsFragmentMembersInjector;
import com.torranor.material.module.goods.fragment.QuickGoodsTabFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsTabFragmentMembersInjector;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.MainActivityMembersInjector;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.module.home.activity.SearchActivityMembersInjector;
import com.torranor.material.module.home.activity.WelcomeActivity;
import com.torranor.material.module.home.activity.WelcomeActivityMembersInjector;
import com.torranor.material.module.home.fragment.HomeFragment;
import com.torranor.material.module.home.fragment.HomeFragmentMembersInjector;
import com.torranor.material.module.home.presenter.GuidancePresenterFactory;
import com.torranor.material.module.home.presenter.GuidancePresenter;
import com.torranor.material.module.home.presenter.MainPresenter;
import com.torranor.material.module.home.presenter.MainPresenterFactory;
import com.torranor.material.module.home.presenter.RecommendPresenter;
import com.torranor.material.module.home.presenter.RecommendPresenterFactory;
import com.torranor.material.module.home.presenter.SearchPresenter;
import com.torranor.material.module.home.presenter.SearchPresenterFactory;
import com.torranor.material.module.home.presenter.UserPresenter;
import com.torranor.material.module.home.presenter.UserPresenterFactory;
import com.torranor.material.module.integral.IntegralDetailsFragment;
import com.torranor.material.module.integral.IntegralDetailsFragmentInjector;
import com.torranor.material.module.integral.activity.IntegralDetailsActivity;
import com.torranor.material.module.integral.activity.IntegralGoodsActivity;
import com.torranor.material.module.integral.activity.IntegralGoodsActivityInjector;
import com.torranor.material.module.integral.activity.IntegralMallActivity;
import com.torranor.material.module.integral.activity.IntegralMallActivityInjector;
import com.torranor.material.module.integral.presenter.BannerTaskPresenter_Factory;
import com.torranor.material.module.integral.presenter.GoodsDetailPresenter_Factory;
import com.torranor.material.module.integral.presenter.IntegralListPresenterImpl;
import com.torranor.material.module.integral.presenter.IntegralListPresenter_Factory;
import com.torranor.material.module.login.activity.CompanyAuthActivity;
import com.torranor.material.module.login.activity.CompanyAuthActivity_MembersInjector;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.login.activity.LoginActivity_MembersInjector;
import com.torranor.material.module.login.activity.RegisterActivity;
import com.torranor.material.module.login.activity.RegisterActivity_MembersInjector;
import com.torranor.material.module.login.activity.RegisterPreActivity;
import com.torranor.material.module.login.activity.RegisterPreActivity_MembersInjector;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.AddressActivityMembersInjector;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.AddressAddActivityMembersInjector;
import com.torranor.material.module.mine.activity.CommentActivity;
import com.torranor.material.module.mine.activity.CommentActivityMembersInjector;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.DelayOrderActivity;
import com.torranor.material.module.mine.activity.DelayOrderActivityMembersInjector;
import com.torranor.material.module.mine.activity.MyAgreementActivity;
import com.torranor.material.module.mine.activity.MyAgreementActivityMembersInjector;
import com.torranor.material.module.mine.activity.MyInviteActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivityMembersInjector;
import com.torranor.material.module.mine.activity.PayResultActivity;
import com.torranor.material.module.mine.activity.ProjectOrderActivity;
import com.torranor.material.module.mine.activity.RechargeActivity;
import com.torranor.material.module.mine.activity.RechargeActivity_MembersInjector;
import com.torranor.material.module.mine.activity.RechargeListActivity;
import com.torranor.material.module.mine.presenter.AddressListPresenter;
import com.torranor.material.module.mine.presenter.AddressListPresenterFactory;
import com.torranor.material.module.mine.presenter.AddressPresenter;
import com.torranor.material.module.mine.presenter.AddressPresenterFactory;
import com.torranor.material.module.mine.presenter.CommentOrderPresenter;
import com.torranor.material.module.mine.presenter.CommentOrderPresenterFactory;
import com.torranor.material.module.mine.presenter.CouponPresenter;
import com.torranor.material.module.mine.presenter.CouponPresenterFactory;
import com.torranor.material.module.mine.presenter.DelayOrderPresenter;
import com.torranor.material.module.mine.presenter.DelayOrderPresenterFactory;
import com.torranor.material.module.mine.presenter.InviteListPresenter;
import com.torranor.material.module.mine.presenter.InviteListPresenterFactory;
import com.torranor.material.module.mine.presenter.MinePresenter;
import com.torranor.material.module.mine.presenter.MinePresenterFactory;
import com.torranor.material.module.mine.presenter.OrderDetailPresenter;
import com.torranor.material.module.mine.presenter.OrderDetailPresenterFactory;
import com.torranor.material.module.mine.presenter.OrderPresenter;
import com.torranor.material.module.mine.presenter.OrderPresenterFactory;
import com.torranor.material.module.mine.presenter.RechargePresenter;
import com.torranor.material.module.mine.presenter.RechargePresenterFactory;
import com.torranor.material.module.mine.account.CheckPhonePresenter;
import com.torranor.material.module.mine.account.CheckPhonePresenterFactory;
import com.torranor.material.module.mine.account.LogoutPresenter;
import com.torranor.material.module.mine.account.LogoutPresenterFactory;
import com.torranor.material.module.mine.account.ModifyPasswordPresenter;
import com.torranor.material.module.mine.account.ModifyPasswordPresenterFactory;
import com.torranor.material.module.mine.account.NicknamePresenter;
import com.torranor.material.module.mine.account.NicknamePresenterFactory;
import com.torranor.material.module.mine.fragment.CouponFragment;
import com.torranor.material.module.mine.fragment.CouponFragment_MembersInjector;
import com.torranor.material.module.mine.fragment.InviteDetailFragment;
import com.torranor.material.module.mine.fragment.InviteDetailFragment_MembersInjector;
import com.torranor.material.module.mine.fragment.MineFragment;
import com.torranor.material.module.mine.fragment.MineFragment_MembersInjector;
import com.torranor.material.module.mine.fragment.OrderFragment;
import com.torranor.material.module.mine.fragment.OrderFragment_MembersInjector;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity_MembersInjector;
import com.torranor.material.module.mine.setting.activity.ModifyPhoneActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPhoneActivity_MembersInjector;
import com.torranor.material.module.mine.setting.activity.SettingActivity;
import com.torranor.material.module.mine.setting.activity.SettingActivity_MembersInjector;
import com.torranor.material.module.mine.setting.activity.UpdateNickNameActivity;
import com.torranor.material.module.mine.setting.activity.UpdateNickNameActivity_MembersInjector;
import com.torranor.material.network.api.ApiClient;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The only caller of the private constructor is Builder.build, so initialize has assigned every
 * field before any inject overload can be reached.
 */
public final class DaggerActivityComponent implements Injector {
    /**
     * Injector fields, one per screen type that takes a presenter. Screens with no presenter have
     * no field here and call MembersInjectors.noOp() in their inject method instead.
     */
    private MembersInjector<MainActivity> mainActivityInjector;

    /**
     * Built from recommendPresenterProvider; HomeFragment gets a RecommendPresenter, not a
     * presenter named after the home screen.
     */
    private MembersInjector<HomeFragment> homeFragmentInjector;

    /**
     * Shares categoryPresenterImplProvider with quickGoodsFragmentInjector, so changing that
     * provider changes what both fragment types receive.
     */
    private MembersInjector<GoodsFragment> goodsFragmentInjector;

    /**
     * Uses the same categoryPresenterImplProvider as goodsFragmentInjector rather than a provider
     * of its own.
     */
    private MembersInjector<QuickGoodsFragment> quickGoodsFragmentInjector;

    /**
     * Takes packagePresenterProvider; PackageGoodsDetailActivity, despite the similar name, is
     * wired to ProductOrderPresenter instead.
     */
    private MembersInjector<QuickGoodsTabFragment> quickGoodsTabFragmentInjector;

    private MembersInjector<PhotographOrderActivity> photographOrderActivityInjector;

    private MembersInjector<CarFragment> carFragmentInjector;

    /**
     * Fed by userPresenterProvider; minePresenterProvider goes to myAgreementActivityInjector, not
     * to this fragment.
     */
    private MembersInjector<MineFragment> mineFragmentInjector;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private MembersInjector<WelcomeActivity> welcomeActivityInjector;

    /**
     * Wired to EmptyPresenterImpl, so GoodsTypeFragment receives that presenter type.
     */
    private MembersInjector<GoodsTypeFragment> goodsTypeFragmentInjector;

    private MembersInjector<GoodsDetailActivity> goodsDetailActivityInjector;

    /**
     * Wired to productOrderPresenterProvider rather than packagePresenterProvider.
     */
    private MembersInjector<PackageGoodsDetailActivity> packageGoodsDetailActivityInjector;

    private MembersInjector<IntegralMallActivity> integralMallActivityInjector;

    private MembersInjector<IntegralDetailsFragment> integralDetailsFragmentInjector;

    private MembersInjector<DelayOrderActivity> delayOrderActivityInjector;

    private MembersInjector<OrderFragment> orderFragmentInjector;

    private MembersInjector<CouponFragment> couponFragmentInjector;

    /**
     * Shares registerPresenterProvider with registerActivityInjector; both registration screens
     * draw RegisterPresenter from one factory.
     */
    private MembersInjector<RegisterPreActivity> registerPreActivityInjector;

    /**
     * Same registerPresenterProvider as registerPreActivityInjector. With the category reuse
     * above, this is why 38 injector fields draw on 36 presenter providers.
     */
    private MembersInjector<RegisterActivity> registerActivityInjector;

    /**
     * Uses payOrderPresenterProvider, the pay-package OrderPresenter, which is a different type
     * from the mine-package OrderPresenter behind orderFragmentInjector.
     */
    private MembersInjector<ConfirmOrderActivity> confirmOrderActivityInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityInjector;

    private MembersInjector<CommentActivity> commentActivityInjector;

    private MembersInjector<PaySelectActivity> paySelectActivityInjector;

    private MembersInjector<ModifyPhoneActivity> modifyPhoneActivityInjector;

    private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityInjector;

    private MembersInjector<UpdateNickNameActivity> updateNickNameActivityInjector;

    /**
     * Wired to minePresenterProvider, the only screen that receives MinePresenter.
     */
    private MembersInjector<MyAgreementActivity> myAgreementActivityInjector;

    private MembersInjector<CompanyAuthActivity> companyAuthActivityInjector;

    private MembersInjector<AddressActivity> addressActivityInjector;

    private MembersInjector<RechargeActivity> rechargeActivityInjector;

    private MembersInjector<AddressAddActivity> addressAddActivityInjector;

    /**
     * Uses the shop-package SearchPresenterImpl; SearchActivity gets the separate home-package
     * SearchPresenter through searchActivityInjector.
     */
    private MembersInjector<GoodsTabFragment> goodsTabFragmentInjector;

    private MembersInjector<EvaluateFragment> evaluateFragmentInjector;

    private MembersInjector<SearchActivity> searchActivityInjector;

    private MembersInjector<SettingActivity> settingActivityInjector;

    /**
     * Backed by the integral-package GoodsDetailPresenterImpl, not the shop-package class of the
     * same simple name used for GoodsDetailActivity.
     */
    private MembersInjector<IntegralGoodsActivity> integralGoodsActivityInjector;

    private MembersInjector<InviteDetailFragment> inviteDetailFragmentInjector;


    /**
     * Each presenter provider comes from a static create call on its factory in initialize and is
     * passed to one or two members injectors; every field here is null until initialize assigns
     * it.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<RecommendPresenter> recommendPresenterProvider;

    private Provider<CategoryPresenterImpl> categoryPresenterImplProvider;

    private Provider<PackagePresenter> packagePresenterProvider;

    private Provider<PhotoOrderPresenter> photoOrderPresenterProvider;

    private Provider<CartPresenter> cartPresenterProvider;

    private Provider<UserPresenter> userPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<GuidancePresenter> guidancePresenterProvider;

    private Provider<EmptyPresenterImpl> emptyPresenterImplProvider;

    /**
     * Holds the shop-package GoodsDetailPresenterImpl imported at the top; the prefix separates it
     * from integralGoodsDetailPresenterImplProvider, whose type shares the simple name.
     */
    private Provider<GoodsDetailPresenterImpl> shopGoodsDetailPresenterImplProvider;

    private Provider<ProductOrderPresenter> productOrderPresenterProvider;

    /**
     * Written fully qualified because BannerTaskPresenter itself is not imported, only its
     * factory; only integralMallActivityInjector consumes it.
     */
    private Provider<com.torranor.material.module.integral.presenter.BannerTaskPresenter> bannerTaskPresenterProvider;

    private Provider<IntegralListPresenterImpl> integralListPresenterImplProvider;

    private Provider<DelayOrderPresenter> delayOrderPresenterProvider;

    /**
     * Mine-package OrderPresenter for OrderFragment; the pay-package OrderPresenter lives in
     * payOrderPresenterProvider below.
     */
    private Provider<OrderPresenter> orderPresenterProvider;

    private Provider<CouponPresenter> couponPresenterProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    /**
     * Fully qualified to keep it apart from the mine-package OrderPresenter imported above; feeds
     * ConfirmOrderActivity only.
     */
    private Provider<com.torranor.material.app.pay.presenter.OrderPresenter> payOrderPresenterProvider;

    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

    private Provider<CommentOrderPresenter> commentOrderPresenterProvider;

    private Provider<PayPresenterImpl> payPresenterImplProvider;

    private Provider<CheckPhonePresenter> checkPhonePresenterProvider;

    private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

    private Provider<NicknamePresenter> nicknamePresenterProvider;

    private Provider<MinePresenter> minePresenterProvider;

    private Provider<CompanyPresenter> companyPresenterProvider;

    private Provider<AddressListPresenter> addressListPresenterProvider;

    private Provider<RechargePresenter> rechargePresenterProvider;

    private Provider<AddressPresenter> addressPresenterProvider;

    /**
     * Shop-package SearchPresenterImpl for GoodsTabFragment; not interchangeable with
     * searchPresenterProvider, which holds the home-package SearchPresenter.
     */
    private Provider<SearchPresenterImpl> searchPresenterImplProvider;

    private Provider<EvaluatePresenterImpl> evaluatePresenterImplProvider;

    /**
     * Home-package SearchPresenter, consumed by SearchActivity only.
     */
    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<LogoutPresenter> logoutPresenterProvider;

    /**
     * Fully qualified integral-package GoodsDetailPresenterImpl, so it does not clash with the
     * shop class of the same simple name imported at the top.
     */
    private Provider<com.torranor.material.module.integral.presenter.GoodsDetailPresenterImpl> integralGoodsDetailPresenterImplProvider;

    private Provider<InviteListPresenter> inviteListPresenterProvider;

    /**
     * The single ApiClient source for all presenter factories; initialize assigns it before any
     * other field because each factory call reads it.
     */
    private Provider<ApiClient> apiServiceProvider;

    /**
     * Private, so construction goes through Builder.build, whose null check on appComponent runs
     * before initialize reads builder.appComponent.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with no AppComponent set; build throws IllegalStateException unless
     * setAppComponent was called first.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field in one pass. Order matters because each create call reads a field's
     * current value: a provider must be assigned above the injector that takes it, and
     * apiServiceProvider above every factory. Moving an injector line above its provider line
     * would hand create a null provider.
     */
    private void initialize(final Builder builder) {
        // Only wraps builder.appComponent; getApiService is not called here but on each get of
        // this provider. build has already ensured appComponent is non-null.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        // Every presenter factory gets the same two arguments: the result of MembersInjectors.noOp() and
        // apiServiceProvider.
        this.mainPresenterProvider = MainPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        // Created right after its provider, so mainPresenterProvider is already non-null; the
        // provider-then-injector pattern repeats for every screen below.
        this.mainActivityInjector = MainActivityMembersInjector.create(mainPresenterProvider);

        this.recommendPresenterProvider = RecommendPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.homeFragmentInjector = HomeFragmentMembersInjector.create(recommendPresenterProvider);

        // One provider serves two fragments below, so whatever this factory's provider yields
        // reaches GoodsFragment and QuickGoodsFragment alike.
        this.categoryPresenterImplProvider = CategoryPresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.goodsFragmentInjector = GoodsFragmentMembersInjector.create(categoryPresenterImplProvider);

        // Reuses categoryPresenterImplProvider instead of calling CategoryPresenterImplFactory a
        // second time.
        this.quickGoodsFragmentInjector = QuickGoodsFragmentMembersInjector.create(categoryPresenterImplProvider);

        // PackagePresenter goes to QuickGoodsTabFragment on the next line, not to
        // PackageGoodsDetailActivity.
        this.packagePresenterProvider = PackagePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.quickGoodsTabFragmentInjector = QuickGoodsTabFragmentMembersInjector.create(packagePresenterProvider);

        this.photoOrderPresenterProvider = PhotoOrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.photographOrderActivityInjector = PhotographOrderActivity_MembersInjector.create(photoOrderPresenterProvider);

        this.cartPresenterProvider = CartPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.carFragmentInjector = CarFragment_MembersInjector.create(cartPresenterProvider);

        // UserPresenter feeds MineFragment; MinePresenter is created further down and goes to
        // MyAgreementActivity.
        this.userPresenterProvider = UserPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.mineFragmentInjector = MineFragment_MembersInjector.create(userPresenterProvider);

        this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

        this.guidancePresenterProvider = GuidancePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.welcomeActivityInjector = WelcomeActivityMembersInjector.create(guidancePresenterProvider);

        // EmptyPresenterImpl is what GoodsTypeFragment receives on the next line.
        this.emptyPresenterImplProvider = EmptyPresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.goodsTypeFragmentInjector = GoodsTypeFragmentMembersInjector.create(emptyPresenterImplProvider);

        // Shop-package factory; the integral-package class with the same simple name gets its
        // provider from GoodsDetailPresenter_Factory near the end.
        this.shopGoodsDetailPresenterImplProvider = GoodsDetailPresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.goodsDetailActivityInjector = GoodsDetailActivity_MembersInjector.create(shopGoodsDetailPresenterImplProvider);

        // ProductOrderPresenter is handed to PackageGoodsDetailActivity on the next line.
        this.productOrderPresenterProvider = ProductOrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.packageGoodsDetailActivityInjector = PackageGoodsDetailActivity_MembersInjector.create(productOrderPresenterProvider);

        // This factory, IntegralListPresenter_Factory and GoodsDetailPresenter_Factory are the
        // three integral-package factories with an underscore in their names; the create call
        // takes the same arguments as the rest.
        this.bannerTaskPresenterProvider = BannerTaskPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.integralMallActivityInjector = IntegralMallActivityInjector.create(bannerTaskPresenterProvider);

        // IntegralListPresenter_Factory yields IntegralListPresenterImpl, the type stored in
        // integralListPresenterImplProvider.
        this.integralListPresenterImplProvider = IntegralListPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

        // IntegralDetailsFragment gets a presenter, but IntegralDetailsActivity gets none and goes
        // through MembersInjectors.noOp() in its inject method.
        this.integralDetailsFragmentInjector = IntegralDetailsFragmentInjector.create(integralListPresenterImplProvider);

        this.delayOrderPresenterProvider = DelayOrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.delayOrderActivityInjector = DelayOrderActivityMembersInjector.create(delayOrderPresenterProvider);

        // Mine-package OrderPresenterFactory from the imports; the pay-package one is called fully
        // qualified a few lines below.
        this.orderPresenterProvider = OrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.orderFragmentInjector = OrderFragment_MembersInjector.create(orderPresenterProvider);

        this.couponPresenterProvider = CouponPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.couponFragmentInjector = CouponFragment_MembersInjector.create(couponPresenterProvider);

        // One RegisterPresenter provider is created here and used by the next two injectors.
        this.registerPresenterProvider = RegisterPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.registerPreActivityInjector = RegisterPreActivity_MembersInjector.create(registerPresenterProvider);

        // Reuses registerPresenterProvider, so RegisterPreActivity and RegisterActivity are served
        // by the same factory instance.
        this.registerActivityInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);

        // Fully qualified because the imported OrderPresenterFactory is the mine-package one; this
        // is the pay-package factory.
        this.payOrderPresenterProvider = com.torranor.material.app.pay.presenter.OrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.confirmOrderActivityInjector = ConfirmOrderActivity_MembersInjector.create(payOrderPresenterProvider);

        this.orderDetailPresenterProvider = OrderDetailPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.orderDetailActivityInjector = OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);

        this.commentOrderPresenterProvider = CommentOrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.commentActivityInjector = CommentActivityMembersInjector.create(commentOrderPresenterProvider);

        this.payPresenterImplProvider = PayPresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.paySelectActivityInjector = PaySelectActivity_MembersInjector.create(payPresenterImplProvider);

        // CheckPhonePresenter is the presenter ModifyPhoneActivity receives.
        this.checkPhonePresenterProvider = CheckPhonePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.modifyPhoneActivityInjector = ModifyPhoneActivity_MembersInjector.create(checkPhonePresenterProvider);

        this.modifyPasswordPresenterProvider = ModifyPasswordPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.modifyPasswordActivityInjector = ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);

        this.nicknamePresenterProvider = NicknamePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.updateNickNameActivityInjector = UpdateNickNameActivity_MembersInjector.create(nicknamePresenterProvider);

        // MinePresenter goes to MyAgreementActivity, the only injector that uses
        // minePresenterProvider.
        this.minePresenterProvider = MinePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.myAgreementActivityInjector = MyAgreementActivityMembersInjector.create(minePresenterProvider);

        this.companyPresenterProvider = CompanyPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.companyAuthActivityInjector = CompanyAuthActivity_MembersInjector.create(companyPresenterProvider);

        this.addressListPresenterProvider = AddressListPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.addressActivityInjector = AddressActivityMembersInjector.create(addressListPresenterProvider);

        this.rechargePresenterProvider = RechargePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.rechargeActivityInjector = RechargeActivity_MembersInjector.create(rechargePresenterProvider);

        this.addressPresenterProvider = AddressPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.addressAddActivityInjector = AddressAddActivityMembersInjector.create(addressPresenterProvider);

        // Shop-package SearchPresenterImpl for GoodsTabFragment; SearchActivity gets the
        // home-package SearchPresenter two pairs below.
        this.searchPresenterImplProvider = SearchPresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.goodsTabFragmentInjector = GoodsTabFragmentMembersInjector.create(searchPresenterImplProvider);

        this.evaluatePresenterImplProvider = EvaluatePresenterImplFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.evaluateFragmentInjector = EvaluateFragmentMembersInjector.create(evaluatePresenterImplProvider);

        // Home-package SearchPresenterFactory, distinct from SearchPresenterImplFactory above.
        this.searchPresenterProvider = SearchPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.searchActivityInjector = SearchActivityMembersInjector.create(searchPresenterProvider);

        // SettingActivity's injector takes LogoutPresenter on the next line.
        this.logoutPresenterProvider = LogoutPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.settingActivityInjector = SettingActivity_MembersInjector.create(logoutPresenterProvider);

        // Integral-package factory; its result is stored under the fully qualified integral
        // GoodsDetailPresenterImpl type.
        this.integralGoodsDetailPresenterImplProvider = GoodsDetailPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.integralGoodsActivityInjector = IntegralGoodsActivityInjector.create(integralGoodsDetailPresenterImplProvider);

        // A new screen's pair can go anywhere after apiServiceProvider, provided its provider line
        // comes before its injector line.
        this.inviteListPresenterProvider = InviteListPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

        this.inviteDetailFragmentInjector = InviteDetailFragment_MembersInjector.create(inviteListPresenterProvider);
    }

    /**
     * Each overload below runs its injector on the object passed in and returns that same object,
     * so a caller can inject and use the result in one expression. No field is null-checked here
     * because initialize has set them all.
     */
    @Override
    public MainActivity inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public HomeFragment inject(HomeFragment fragment) {
        homeFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public GoodsFragment inject(GoodsFragment fragment) {
        // Same categoryPresenterImplProvider backs this injector and quickGoodsFragmentInjector.
        goodsFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public QuickGoodsFragment inject(QuickGoodsFragment fragment) {
        // Shares its presenter provider with inject(GoodsFragment).
        quickGoodsFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public QuickGoodsTabFragment inject(QuickGoodsTabFragment fragment) {
        quickGoodsTabFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public PhotographOrderActivity inject(PhotographOrderActivity activity) {
        photographOrderActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public CarFragment inject(CarFragment fragment) {
        carFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public MineFragment inject(MineFragment fragment) {
        mineFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public LoginActivity inject(LoginActivity activity) {
        loginActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public WelcomeActivity inject(WelcomeActivity activity) {
        welcomeActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public GoodsTypeFragment inject(GoodsTypeFragment fragment) {
        goodsTypeFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public GoodsDetailActivity inject(GoodsDetailActivity activity) {
        goodsDetailActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public PackageGoodsDetailActivity inject(PackageGoodsDetailActivity activity) {
        // Injects a ProductOrderPresenter, not a PackagePresenter.
        packageGoodsDetailActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * No presenter field exists for this activity; it calls MembersInjectors.noOp() at inject time rather than
     * using a field set in initialize. MyOrderActivity, ProjectOrderActivity, PayResultActivity,
     * CouponActivity, RechargeListActivity and MyInviteActivity follow the same path.
     */
    @Override
    public IntegralDetailsActivity inject(IntegralDetailsActivity activity) {
        // A noOp injector is fetched on every call rather than stored, and it leaves the
        // activity's fields untouched.
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public IntegralMallActivity inject(IntegralMallActivity activity) {
        integralMallActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public IntegralDetailsFragment inject(IntegralDetailsFragment fragment) {
        // Injects IntegralListPresenterImpl into the fragment only.
        integralDetailsFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public MyOrderActivity inject(MyOrderActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public DelayOrderActivity inject(DelayOrderActivity activity) {
        delayOrderActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public ProjectOrderActivity inject(ProjectOrderActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public OrderFragment inject(OrderFragment fragment) {
        orderFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public CouponFragment inject(CouponFragment fragment) {
        couponFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public RegisterPreActivity inject(RegisterPreActivity activity) {
        // Shares registerPresenterProvider with inject(RegisterActivity).
        registerPreActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public RegisterActivity inject(RegisterActivity activity) {
        // Same provider as inject(RegisterPreActivity).
        registerActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ConfirmOrderActivity inject(ConfirmOrderActivity activity) {
        // Injects the pay-package OrderPresenter.
        confirmOrderActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public OrderDetailActivity inject(OrderDetailActivity activity) {
        orderDetailActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public CommentActivity inject(CommentActivity activity) {
        commentActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public PaySelectActivity inject(PaySelectActivity activity) {
        paySelectActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public PayResultActivity inject(PayResultActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public ModifyPhoneActivity inject(ModifyPhoneActivity activity) {
        modifyPhoneActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ModifyPasswordActivity inject(ModifyPasswordActivity activity) {
        modifyPasswordActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public UpdateNickNameActivity inject(UpdateNickNameActivity activity) {
        updateNickNameActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public MyAgreementActivity inject(MyAgreementActivity activity) {
        // Receives MinePresenter through minePresenterProvider.
        myAgreementActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public CompanyAuthActivity inject(CompanyAuthActivity activity) {
        companyAuthActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public AddressActivity inject(AddressActivity activity) {
        addressActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public CouponActivity inject(CouponActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public RechargeActivity inject(RechargeActivity activity) {
        rechargeActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public RechargeListActivity inject(RechargeListActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public AddressAddActivity inject(AddressAddActivity activity) {
        addressAddActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public GoodsTabFragment inject(GoodsTabFragment fragment) {
        // Receives the shop-package SearchPresenterImpl, not the SearchPresenter used by
        // inject(SearchActivity).
        goodsTabFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public EvaluateFragment inject(EvaluateFragment fragment) {
        evaluateFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public SearchActivity inject(SearchActivity activity) {
        // Receives the home-package SearchPresenter.
        searchActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public SettingActivity inject(SettingActivity activity) {
        settingActivityInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public IntegralGoodsActivity inject(IntegralGoodsActivity activity) {
        // Receives the integral-package GoodsDetailPresenterImpl.
        integralGoodsActivityInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Same MembersInjectors.noOp() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public MyInviteActivity inject(MyInviteActivity activity) {
        MembersInjectors.noOp().injectMembers(activity);
        return activity;
    }

    @Override
    public InviteDetailFragment inject(InviteDetailFragment fragment) {
        inviteDetailFragmentInjector.injectMembers(fragment);
        return fragment;
    }

    /**
     * Collects the one required dependency. Each build call constructs a new component, so calling
     * build twice on one Builder yields two separate graphs.
     */
    public static final class Builder {
        /**
         * Stays null until setAppComponent is called; build refuses to proceed while it is null.
         */
        private AppComponent appComponent;

        /**
         * Private, so Builders come only from DaggerActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * Returns the Injector interface rather than the concrete class.
         */
        public Injector build() {
            if (appComponent == null) {
                // The message uses the canonical class name, so it reads
                // com.torranor.material.base.inject.AppComponent must be set.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the Builder itself; initialize copies appComponent into ApiServiceProvider's
            // final field, so a later setAppComponent on this Builder does not affect a component
            // already built.
            return new DaggerActivityComponent(this);
        }

        //设置依赖的AppComponent
        public Builder setAppComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null argument
            // fails here rather than at build; returning this allows chaining into build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the AppComponent getter to the Provider interface that every presenter factory takes.
     */
    private static class ApiServiceProvider implements Provider<ApiClient> {
        /**
         * Final and set once; every get call goes to this same AppComponent.
         */
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Delegates to getApiService on every get, so each call passes on whatever that method
         * returns at that moment.
         */
        @Override
        public ApiClient get() {
            // A null from getApiService throws NullPointerException with this message instead of
            // reaching a presenter.
            return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
