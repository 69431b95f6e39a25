/*
 * Declares one inject overload for each activity and fragment class imported above; each takes an
 * instance of that class and returns that same type. Java picks the overload at compile time from
 * the argument's static type, so a screen passing itself as this reaches the method for its own
 * class, and a subclass of a listed class reaches its parent's overload. What an implementation
 * does with the instance is not defined here. All 45 methods are abstract and the interface holds
 * no state.
 */
package com.torranor.material.base.inject;

import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.car.fragment.CarFragment;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity;
import com.torranor.material.module.goods.activity.PhotographOrderActivity;
import com.torranor.material.module.goods.fragment.EvaluateFragment;
import com.torranor.material.module.goods.fragment.GoodsFragment;
import com.torranor.material.module.goods.fragment.GoodsTabFragment;
import com.torranor.material.module.goods.fragment.GoodsTypeFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsTabFragment;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.module.home.activity.WelcomeActivity;
import com.torranor.material.module.home.fragment.HomeFragment;
import com.torranor.material.module.integral.IntegralDetailsFragment;
import com.torranor.material.module.integral.activity.IntegralDetailsActivity;
import com.torranor.material.module.integral.activity.IntegralGoodsActivity;
import com.torranor.material.module.integral.activity.IntegralMallActivity;
import com.torranor.material.module.login.activity.CompanyAuthActivity;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.login.activity.RegisterActivity;
import com.torranor.material.module.login.activity.RegisterPreActivity;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.CommentActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.DelayOrderActivity;
import com.torranor.material.module.mine.activity.MyAgreementActivity;
import com.torranor.material.module.mine.activity.MyInviteActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.module.mine.activity.PayResultActivity;
import com.torranor.material.module.mine.activity.ProjectOrderActivity;
import com.torranor.material.module.mine.activity.RechargeActivity;
import com.torranor.material.module.mine.activity.RechargeListActivity;
import com.torranor.material.module.mine.fragment.CouponFragment;
import com.torranor.material.module.mine.fragment.InviteDetailFragment;
import com.torranor.material.module.mine.fragment.MineFragment;
import com.torranor.material.module.mine.fragment.OrderFragment;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPhoneActivity;
import com.torranor.material.module.mine.setting.activity.SettingActivity;
import com.torranor.material.module.mine.setting.activity.UpdateNickNameActivity;

/**
 * A screen class with no listed overload and no listed supertype cannot call inject without a
 * compile error, so each new screen needs its own line here, and any concrete implementation must
 * then provide it too.
 */
public interface Injector {

    /**
     * Overloads for the car module's activities and fragment; because the return type equals the
     * parameter type, a caller can assign the result back without a cast.
     */
    ConfirmOrderActivity inject(ConfirmOrderActivity baseActivity);

    PaySelectActivity inject(PaySelectActivity baseActivity);

    CarFragment inject(CarFragment baseFragment);

    /**
     * Overloads for the goods module's activities and fragments; they differ only in parameter
     * type, so each class can appear here at most once.
     */
    GoodsDetailActivity inject(GoodsDetailActivity baseActivity);

    PackageGoodsDetailActivity inject(PackageGoodsDetailActivity baseActivity);

    PhotographOrderActivity inject(PhotographOrderActivity baseActivity);

    EvaluateFragment inject(EvaluateFragment baseFragment);

    GoodsFragment inject(GoodsFragment baseFragment);

    GoodsTabFragment inject(GoodsTabFragment baseFragment);

    GoodsTypeFragment inject(GoodsTypeFragment baseFragment);

    QuickGoodsFragment inject(QuickGoodsFragment baseFragment);

    QuickGoodsTabFragment inject(QuickGoodsTabFragment baseFragment);

    /**
     * Overloads for the home module; the parameter name, baseActivity or baseFragment, plays no
     * part in choosing an overload.
     */
    MainActivity inject(MainActivity baseActivity);

    SearchActivity inject(SearchActivity baseActivity);

    WelcomeActivity inject(WelcomeActivity baseActivity);

    HomeFragment inject(HomeFragment baseFragment);

    /**
     * Overloads for the integral module, including IntegralDetailsFragment, which lives directly
     * in that package rather than in a fragment subpackage.
     */
    IntegralDetailsFragment inject(IntegralDetailsFragment baseFragment);

    IntegralDetailsActivity inject(IntegralDetailsActivity baseActivity);

    IntegralGoodsActivity inject(IntegralGoodsActivity baseActivity);

    IntegralMallActivity inject(IntegralMallActivity baseActivity);

    /**
     * Overloads for the login module's activities.
     */
    CompanyAuthActivity inject(CompanyAuthActivity baseActivity);

    LoginActivity inject(LoginActivity baseActivity);

    RegisterActivity inject(RegisterActivity baseActivity);

    RegisterPreActivity inject(RegisterPreActivity baseActivity);

    /**
     * Overloads for the mine module's activities.
     */
    AddressActivity inject(AddressActivity baseActivity);

    AddressAddActivity inject(AddressAddActivity baseActivity);

    CommentActivity inject(CommentActivity baseActivity);

    CouponActivity inject(CouponActivity baseActivity);

    DelayOrderActivity inject(DelayOrderActivity baseActivity);

    MyAgreementActivity inject(MyAgreementActivity baseActivity);

    MyInviteActivity inject(MyInviteActivity baseActivity);

    MyOrderActivity inject(MyOrderActivity baseActivity);

    OrderDetailActivity inject(OrderDetailActivity baseActivity);

    PayResultActivity inject(PayResultActivity baseActivity);

    ProjectOrderActivity inject(ProjectOrderActivity baseActivity);

    RechargeActivity inject(RechargeActivity baseActivity);

    RechargeListActivity inject(RechargeListActivity baseActivity);

    /**
     * Overloads for the mine module's fragments.
     */
    CouponFragment inject(CouponFragment baseFragment);

    InviteDetailFragment inject(InviteDetailFragment baseFragment);

    MineFragment inject(MineFragment baseFragment);

    OrderFragment inject(OrderFragment baseFragment);

    /**
     * Overloads for the mine.setting activities.
     */
    ModifyPasswordActivity inject(ModifyPasswordActivity baseActivity);

    ModifyPhoneActivity inject(ModifyPhoneActivity baseActivity);

    SettingActivity inject(SettingActivity baseActivity);

    UpdateNickNameActivity inject(UpdateNickNameActivity baseActivity);

}
