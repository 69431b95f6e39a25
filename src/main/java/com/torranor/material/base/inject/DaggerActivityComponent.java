package com.torranor.material.base.inject;

import com.torranor.material.app.pay.presenter.CartPresenterFactory;
import com.torranor.material.app.pay.presenter.PayOrderPresenterFactory;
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
import com.torranor.material.module.mine.profile.presenter.LogoutPresenter;
import com.torranor.material.module.mine.account.LogoutPresenterFactory;
import com.torranor.material.module.mine.account.ModifyPasswordPresenter;
import com.torranor.material.module.mine.account.ModifyPasswordPresenterFactory;
import com.torranor.material.module.mine.profile.presenter.NicknamePresenter;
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

/**
 * Builds one presenter provider per screen from a single ApiClient source and keeps the matching
 * injector for each inject overload. All wiring happens once, in the constructor; the inject
 * methods only use the stored fields.
 */
public final class DaggerActivityComponent implements Injector {
    /**
     * Injector fields, one per screen type that takes a presenter. Screens with no presenter have
     * no field here and call c.b.b_2.a() in their inject method instead.
     */
    private c.a_2<MainActivity> mainActivityInjector;

    private c.a_2<HomeFragment> homeFragmentInjector;

    private c.a_2<GoodsFragment> goodsFragmentInjector;

    private c.a_2<QuickGoodsFragment> quickGoodsFragmentInjector;

    private c.a_2<QuickGoodsTabFragment> quickGoodsTabFragmentInjector;

    private c.a_2<PhotographOrderActivity> photographOrderActivityInjector;

    private c.a_2<CarFragment> carFragmentInjector;

    private c.a_2<MineFragment> mineFragmentInjector;

    private c.a_2<LoginActivity> loginActivityInjector;

    private c.a_2<WelcomeActivity> welcomeActivityInjector;

    private c.a_2<GoodsTypeFragment> goodsTypeFragmentInjector;

    private c.a_2<GoodsDetailActivity> goodsDetailActivityInjector;

    private c.a_2<PackageGoodsDetailActivity> packageGoodsDetailActivityInjector;

    private c.a_2<IntegralMallActivity> integralMallActivityInjector;

    private c.a_2<IntegralDetailsFragment> integralDetailsFragmentInjector;

    private c.a_2<DelayOrderActivity> delayOrderActivityInjector;

    private c.a_2<OrderFragment> orderFragmentInjector;

    private c.a_2<CouponFragment> couponFragmentInjector;

    private c.a_2<RegisterPreActivity> registerPreActivityInjector;

    private c.a_2<RegisterActivity> registerActivityInjector;

    private c.a_2<ConfirmOrderActivity> confirmOrderActivityInjector;

    private c.a_2<OrderDetailActivity> orderDetailActivityInjector;

    private c.a_2<CommentActivity> commentActivityInjector;

    private c.a_2<PaySelectActivity> paySelectActivityInjector;

    private c.a_2<ModifyPhoneActivity> modifyPhoneActivityInjector;

    private c.a_2<ModifyPasswordActivity> modifyPasswordActivityInjector;

    private c.a_2<UpdateNickNameActivity> updateNickNameActivityInjector;

    private c.a_2<MyAgreementActivity> myAgreementActivityInjector;

    private c.a_2<CompanyAuthActivity> companyAuthActivityInjector;

    private c.a_2<AddressActivity> addressActivityInjector;

    private c.a_2<RechargeActivity> rechargeActivityInjector;

    private c.a_2<AddressAddActivity> addressAddActivityInjector;

    private c.a_2<GoodsTabFragment> goodsTabFragmentInjector;

    private c.a_2<EvaluateFragment> evaluateFragmentInjector;

    private c.a_2<SearchActivity> searchActivityInjector;

    private c.a_2<SettingActivity> settingActivityInjector;

    private c.a_2<IntegralGoodsActivity> integralGoodsActivityInjector;

    private c.a_2<InviteDetailFragment> inviteDetailFragmentInjector;


    /**
     * Presenter providers. Several are shared by two injectors, and two presenter simple names
     * exist in two packages, hence the fully qualified types below.
     */
    private e.a.a_2<MainPresenter> mainPresenterProvider;

    private e.a.a_2<RecommendPresenter> recommendPresenterProvider;

    private e.a.a_2<CategoryPresenterImpl> categoryPresenterImplProvider;

    private e.a.a_2<PackagePresenter> packagePresenterProvider;

    private e.a.a_2<PhotoOrderPresenter> photoOrderPresenterProvider;

    private e.a.a_2<CartPresenter> cartPresenterProvider;

    private e.a.a_2<UserPresenter> userPresenterProvider;

    private e.a.a_2<LoginPresenter> loginPresenterProvider;

    private e.a.a_2<GuidancePresenter> guidancePresenterProvider;

    private e.a.a_2<EmptyPresenterImpl> emptyPresenterImplProvider;

    private e.a.a_2<GoodsDetailPresenterImpl> shopGoodsDetailPresenterImplProvider;

    private e.a.a_2<ProductOrderPresenter> productOrderPresenterProvider;

    private e.a.a_2<com.torranor.material.module.integral.presenter.BannerTaskPresenter> bannerTaskPresenterProvider;

    private e.a.a_2<IntegralListPresenterImpl> integralListPresenterImplProvider;

    private e.a.a_2<DelayOrderPresenter> delayOrderPresenterProvider;

    private e.a.a_2<OrderPresenter> orderPresenterProvider;

    private e.a.a_2<CouponPresenter> couponPresenterProvider;

    private e.a.a_2<RegisterPresenter> registerPresenterProvider;

    /**
     * Pay OrderPresenter, kept apart from the mine OrderPresenter on orderPresenterProvider; the
     * two feed different screens.
     */
    private e.a.a_2<com.torranor.material.app.pay.presenter.OrderPresenter> payOrderPresenterProvider;

    private e.a.a_2<OrderDetailPresenter> orderDetailPresenterProvider;

    private e.a.a_2<CommentOrderPresenter> commentOrderPresenterProvider;

    private e.a.a_2<PayPresenterImpl> payPresenterImplProvider;

    private e.a.a_2<CheckPhonePresenter> checkPhonePresenterProvider;

    private e.a.a_2<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

    private e.a.a_2<NicknamePresenter> nicknamePresenterProvider;

    private e.a.a_2<MinePresenter> minePresenterProvider;

    private e.a.a_2<CompanyPresenter> companyPresenterProvider;

    private e.a.a_2<AddressListPresenter> addressListPresenterProvider;

    private e.a.a_2<RechargePresenter> rechargePresenterProvider;

    private e.a.a_2<AddressPresenter> addressPresenterProvider;

    private e.a.a_2<SearchPresenterImpl> searchPresenterImplProvider;

    private e.a.a_2<EvaluatePresenterImpl> evaluatePresenterImplProvider;

    private e.a.a_2<SearchPresenter> searchPresenterProvider;

    private e.a.a_2<LogoutPresenter> logoutPresenterProvider;

    /**
     * Integral GoodsDetailPresenterImpl, a different type from the shop one held in
     * shopGoodsDetailPresenterImplProvider.
     */
    private e.a.a_2<com.torranor.material.module.integral.presenter.GoodsDetailPresenterImpl> integralGoodsDetailPresenterImplProvider;

    private e.a.a_2<InviteListPresenter> inviteListPresenterProvider;

    /**
     * Single ApiClient source passed to every presenter factory; it reads through to the
     * AppComponent on each get().
     */
    private e.a.a_2<ApiClient> apiServiceProvider;

    /**
     * Private: instances come only from Builder.build, which has already checked that appComponent
     * is set.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a provider field must be assigned before any injector built from it, because
     * create receives the field's current value, not the field itself. Moving an injector line
     * above its provider line hands that injector null.
     */
    private void initialize(final Builder builder) {
        // Must stay first, since every factory call below takes apiServiceProvider.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        // Every presenter factory gets the same two arguments: the result of c.b.b_2.a() and
        // apiServiceProvider.
        this.mainPresenterProvider = MainPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.mainActivityInjector = MainActivityMembersInjector.create(mainPresenterProvider);

        this.recommendPresenterProvider = RecommendPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // HomeFragment takes RecommendPresenter, not a home-named presenter.
        this.homeFragmentInjector = HomeFragmentMembersInjector.create(recommendPresenterProvider);

        this.categoryPresenterImplProvider = CategoryPresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        // GoodsFragment and QuickGoodsFragment share categoryPresenterImplProvider, so a change to
        // that presenter affects both screens.
        this.goodsFragmentInjector = GoodsFragmentMembersInjector.create(categoryPresenterImplProvider);

        this.quickGoodsFragmentInjector = QuickGoodsFragmentMembersInjector.create(categoryPresenterImplProvider);

        this.packagePresenterProvider = PackagePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // QuickGoodsTabFragment uses PackagePresenter, while PackageGoodsDetailActivity below uses
        // ProductOrderPresenter instead.
        this.quickGoodsTabFragmentInjector = QuickGoodsTabFragmentMembersInjector.create(packagePresenterProvider);

        this.photoOrderPresenterProvider = PhotoOrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.photographOrderActivityInjector = PhotographOrderActivity_MembersInjector.create(photoOrderPresenterProvider);

        this.cartPresenterProvider = CartPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.carFragmentInjector = CarFragment_MembersInjector.create(cartPresenterProvider);

        this.userPresenterProvider = UserPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // MineFragment is fed UserPresenter; MinePresenter goes to MyAgreementActivity further
        // down.
        this.mineFragmentInjector = MineFragment_MembersInjector.create(userPresenterProvider);

        this.loginPresenterProvider = LoginPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

        this.guidancePresenterProvider = GuidancePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // WelcomeActivity is fed GuidancePresenter.
        this.welcomeActivityInjector = WelcomeActivityMembersInjector.create(guidancePresenterProvider);

        this.emptyPresenterImplProvider = EmptyPresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        // GoodsTypeFragment is fed EmptyPresenterImpl.
        this.goodsTypeFragmentInjector = GoodsTypeFragmentMembersInjector.create(emptyPresenterImplProvider);

        // Shop GoodsDetailPresenterImpl; the integral type with the same simple name is wired near
        // the end for IntegralGoodsActivity.
        this.shopGoodsDetailPresenterImplProvider = GoodsDetailPresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.goodsDetailActivityInjector = GoodsDetailActivity_MembersInjector.create(shopGoodsDetailPresenterImplProvider);

        this.productOrderPresenterProvider = ProductOrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.packageGoodsDetailActivityInjector = PackageGoodsDetailActivity_MembersInjector.create(productOrderPresenterProvider);

        this.bannerTaskPresenterProvider = BannerTaskPresenter_Factory.create(c.b.b_2.a(), apiServiceProvider);

        // IntegralMallActivity is fed BannerTaskPresenter.
        this.integralMallActivityInjector = IntegralMallActivityInjector.create(bannerTaskPresenterProvider);

        this.integralListPresenterImplProvider = IntegralListPresenter_Factory.create(c.b.b_2.a(), apiServiceProvider);

        // IntegralDetailsFragment gets a presenter, but IntegralDetailsActivity gets none and goes
        // through c.b.b_2.a() in its inject method.
        this.integralDetailsFragmentInjector = IntegralDetailsFragmentInjector.create(integralListPresenterImplProvider);

        this.delayOrderPresenterProvider = DelayOrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.delayOrderActivityInjector = DelayOrderActivityMembersInjector.create(delayOrderPresenterProvider);

        // Mine OrderPresenter, for OrderFragment; ConfirmOrderActivity uses the pay OrderPresenter
        // from payOrderPresenterProvider.
        this.orderPresenterProvider = OrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.orderFragmentInjector = OrderFragment_MembersInjector.create(orderPresenterProvider);

        this.couponPresenterProvider = CouponPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.couponFragmentInjector = CouponFragment_MembersInjector.create(couponPresenterProvider);

        this.registerPresenterProvider = RegisterPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // RegisterPreActivity and RegisterActivity share registerPresenterProvider, so both
        // screens are built on the same presenter factory.
        this.registerPreActivityInjector = RegisterPreActivity_MembersInjector.create(registerPresenterProvider);

        this.registerActivityInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);

        this.payOrderPresenterProvider = PayOrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.confirmOrderActivityInjector = ConfirmOrderActivity_MembersInjector.create(payOrderPresenterProvider);

        this.orderDetailPresenterProvider = OrderDetailPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.orderDetailActivityInjector = OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);

        this.commentOrderPresenterProvider = CommentOrderPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.commentActivityInjector = CommentActivityMembersInjector.create(commentOrderPresenterProvider);

        this.payPresenterImplProvider = PayPresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.paySelectActivityInjector = PaySelectActivity_MembersInjector.create(payPresenterImplProvider);

        this.checkPhonePresenterProvider = CheckPhonePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // ModifyPhoneActivity is fed CheckPhonePresenter.
        this.modifyPhoneActivityInjector = ModifyPhoneActivity_MembersInjector.create(checkPhonePresenterProvider);

        this.modifyPasswordPresenterProvider = ModifyPasswordPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.modifyPasswordActivityInjector = ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);

        this.nicknamePresenterProvider = NicknamePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.updateNickNameActivityInjector = UpdateNickNameActivity_MembersInjector.create(nicknamePresenterProvider);

        this.minePresenterProvider = MinePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // MyAgreementActivity is fed MinePresenter.
        this.myAgreementActivityInjector = MyAgreementActivityMembersInjector.create(minePresenterProvider);

        this.companyPresenterProvider = CompanyPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.companyAuthActivityInjector = CompanyAuthActivity_MembersInjector.create(companyPresenterProvider);

        this.addressListPresenterProvider = AddressListPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.addressActivityInjector = AddressActivityMembersInjector.create(addressListPresenterProvider);

        this.rechargePresenterProvider = RechargePresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.rechargeActivityInjector = RechargeActivity_MembersInjector.create(rechargePresenterProvider);

        this.addressPresenterProvider = AddressPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.addressAddActivityInjector = AddressAddActivityMembersInjector.create(addressPresenterProvider);

        this.searchPresenterImplProvider = SearchPresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        // GoodsTabFragment takes the shop SearchPresenterImpl, while SearchActivity below takes
        // the home SearchPresenter; these are separate types.
        this.goodsTabFragmentInjector = GoodsTabFragmentMembersInjector.create(searchPresenterImplProvider);

        this.evaluatePresenterImplProvider = EvaluatePresenterImplFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.evaluateFragmentInjector = EvaluateFragmentMembersInjector.create(evaluatePresenterImplProvider);

        this.searchPresenterProvider = SearchPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.searchActivityInjector = SearchActivityMembersInjector.create(searchPresenterProvider);

        this.logoutPresenterProvider = LogoutPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        // SettingActivity is fed LogoutPresenter.
        this.settingActivityInjector = SettingActivity_MembersInjector.create(logoutPresenterProvider);

        // Integral GoodsDetailPresenterImpl, built by GoodsDetailPresenter_Factory rather than by
        // the GoodsDetailPresenterImplFactory used for the shop screen.
        this.integralGoodsDetailPresenterImplProvider = GoodsDetailPresenter_Factory.create(c.b.b_2.a(), apiServiceProvider);

        this.integralGoodsActivityInjector = IntegralGoodsActivityInjector.create(integralGoodsDetailPresenterImplProvider);

        this.inviteListPresenterProvider = InviteListPresenterFactory.create(c.b.b_2.a(), apiServiceProvider);

        this.inviteDetailFragmentInjector = InviteDetailFragment_MembersInjector.create(inviteListPresenterProvider);
    }

    /**
     * Each inject overload passes the instance to the injector stored for its type and returns
     * that same instance, so the caller can use the result in place of its argument.
     */
    @Override
    public MainActivity inject(MainActivity activity) {
        mainActivityInjector.a(activity);
        return activity;
    }

    @Override
    public HomeFragment inject(HomeFragment fragment) {
        homeFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public GoodsFragment inject(GoodsFragment fragment) {
        goodsFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public QuickGoodsFragment inject(QuickGoodsFragment fragment) {
        quickGoodsFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public QuickGoodsTabFragment inject(QuickGoodsTabFragment fragment) {
        quickGoodsTabFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public PhotographOrderActivity inject(PhotographOrderActivity activity) {
        photographOrderActivityInjector.a(activity);
        return activity;
    }

    @Override
    public CarFragment inject(CarFragment fragment) {
        carFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public MineFragment inject(MineFragment fragment) {
        mineFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public LoginActivity inject(LoginActivity activity) {
        loginActivityInjector.a(activity);
        return activity;
    }

    @Override
    public WelcomeActivity inject(WelcomeActivity activity) {
        welcomeActivityInjector.a(activity);
        return activity;
    }

    @Override
    public GoodsTypeFragment inject(GoodsTypeFragment fragment) {
        goodsTypeFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public GoodsDetailActivity inject(GoodsDetailActivity activity) {
        goodsDetailActivityInjector.a(activity);
        return activity;
    }

    @Override
    public PackageGoodsDetailActivity inject(PackageGoodsDetailActivity activity) {
        packageGoodsDetailActivityInjector.a(activity);
        return activity;
    }

    /**
     * No presenter field exists for this activity; it calls c.b.b_2.a() at inject time rather than
     * using a field set in initialize. MyOrderActivity, ProjectOrderActivity, PayResultActivity,
     * CouponActivity, RechargeListActivity and MyInviteActivity follow the same path.
     */
    @Override
    public IntegralDetailsActivity inject(IntegralDetailsActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public IntegralMallActivity inject(IntegralMallActivity activity) {
        integralMallActivityInjector.a(activity);
        return activity;
    }

    @Override
    public IntegralDetailsFragment inject(IntegralDetailsFragment fragment) {
        integralDetailsFragmentInjector.a(fragment);
        return fragment;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public MyOrderActivity inject(MyOrderActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public DelayOrderActivity inject(DelayOrderActivity activity) {
        delayOrderActivityInjector.a(activity);
        return activity;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public ProjectOrderActivity inject(ProjectOrderActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public OrderFragment inject(OrderFragment fragment) {
        orderFragmentInjector.a(fragment);
        return fragment;
    }

    /**
     * CouponFragment has an injector built on CouponPresenter, while CouponActivity below has
     * none.
     */
    @Override
    public CouponFragment inject(CouponFragment fragment) {
        couponFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public RegisterPreActivity inject(RegisterPreActivity activity) {
        registerPreActivityInjector.a(activity);
        return activity;
    }

    /**
     * Shares its presenter provider with RegisterPreActivity.
     */
    @Override
    public RegisterActivity inject(RegisterActivity activity) {
        registerActivityInjector.a(activity);
        return activity;
    }

    @Override
    public ConfirmOrderActivity inject(ConfirmOrderActivity activity) {
        confirmOrderActivityInjector.a(activity);
        return activity;
    }

    @Override
    public OrderDetailActivity inject(OrderDetailActivity activity) {
        orderDetailActivityInjector.a(activity);
        return activity;
    }

    @Override
    public CommentActivity inject(CommentActivity activity) {
        commentActivityInjector.a(activity);
        return activity;
    }

    @Override
    public PaySelectActivity inject(PaySelectActivity activity) {
        paySelectActivityInjector.a(activity);
        return activity;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public PayResultActivity inject(PayResultActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public ModifyPhoneActivity inject(ModifyPhoneActivity activity) {
        modifyPhoneActivityInjector.a(activity);
        return activity;
    }

    @Override
    public ModifyPasswordActivity inject(ModifyPasswordActivity activity) {
        modifyPasswordActivityInjector.a(activity);
        return activity;
    }

    @Override
    public UpdateNickNameActivity inject(UpdateNickNameActivity activity) {
        updateNickNameActivityInjector.a(activity);
        return activity;
    }

    @Override
    public MyAgreementActivity inject(MyAgreementActivity activity) {
        myAgreementActivityInjector.a(activity);
        return activity;
    }

    @Override
    public CompanyAuthActivity inject(CompanyAuthActivity activity) {
        companyAuthActivityInjector.a(activity);
        return activity;
    }

    @Override
    public AddressActivity inject(AddressActivity activity) {
        addressActivityInjector.a(activity);
        return activity;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public CouponActivity inject(CouponActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public RechargeActivity inject(RechargeActivity activity) {
        rechargeActivityInjector.a(activity);
        return activity;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public RechargeListActivity inject(RechargeListActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public AddressAddActivity inject(AddressAddActivity activity) {
        addressAddActivityInjector.a(activity);
        return activity;
    }

    @Override
    public GoodsTabFragment inject(GoodsTabFragment fragment) {
        goodsTabFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public EvaluateFragment inject(EvaluateFragment fragment) {
        evaluateFragmentInjector.a(fragment);
        return fragment;
    }

    @Override
    public SearchActivity inject(SearchActivity activity) {
        searchActivityInjector.a(activity);
        return activity;
    }

    @Override
    public SettingActivity inject(SettingActivity activity) {
        settingActivityInjector.a(activity);
        return activity;
    }

    @Override
    public IntegralGoodsActivity inject(IntegralGoodsActivity activity) {
        integralGoodsActivityInjector.a(activity);
        return activity;
    }

    /**
     * Same c.b.b_2.a() path as IntegralDetailsActivity; no presenter is wired here.
     */
    @Override
    public MyInviteActivity inject(MyInviteActivity activity) {
        c.b.b_2.a().a(activity);
        return activity;
    }

    @Override
    public InviteDetailFragment inject(InviteDetailFragment fragment) {
        inviteDetailFragmentInjector.a(fragment);
        return fragment;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * appComponent has no default, unlike okHttpModule in DaggerAppComponent, so build fails
         * fast when setAppComponent was never called.
         */
        public Injector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        //设置依赖的AppComponent
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = c.b.c_2.a(appComponent);
            return this;
        }
    }

    /**
     * Holds no ApiClient of its own; each get() asks the AppComponent again, so whether presenters
     * share one client depends on that component.
     */
    private static class ApiServiceProvider implements e.a.a_2<ApiClient> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiClient get() {
            // getApiService is not marked @Nullable, which is the rule the message text names.
            return c.b.c_2.a(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
