/*
 * Hosts the app's five-tab main screen. Tab clicks and event-bus events mostly end in switchTab,
 * which adds each fragment once into the shared frame and afterwards only hides or shows it. At
 * startup configViews sets up the status bar, event registration and push. initData then asks the
 * presenter for user info, a popup advert and the latest version, and the replies come back
 * through the MainView deal methods, which store data in PreferenceStore or open dialogs. The
 * logged-in user is read from preferences into userBean in initData and again on each resume, and
 * that field gates the mine, cart and photograph paths. A newer server version leads to an update
 * dialog, a storage permission request, and then either a cached install or a download whose
 * progress fills a dialog.
 */
package com.torranor.material.module.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.service.DemoIntentService;
import com.torranor.material.components.service.DemoPushService;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.BlankEvent;
import com.torranor.material.event.DoubleValue;
import com.torranor.material.event.EmptyEvent;
import com.torranor.material.event.IntCarrier;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.StringValue;
import com.torranor.material.event.TriggerEvent;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.DeviceUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.car.fragment.CarFragment;
import com.torranor.material.module.goods.activity.PhotographOrderActivity;
import com.torranor.material.module.goods.fragment.GoodsFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsFragment;
import com.torranor.material.module.goods.view.PackageOrPhotographDialog;
import com.torranor.material.module.home.view2.MainView;
import com.torranor.material.module.home.presenter.MainPresenter;
import com.torranor.material.module.home.fragment.HomeFragment;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.home.view.upgrade.ApkUpgradeHelper;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.fragment.MineFragment;
import com.torranor.material.module.mine.setting.dialog.DownloadProgressDialog;
import com.torranor.material.module.mine.setting.dialog.UpdateDialog;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.CarTotalBean;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.UpdateData;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MainActivity extends BaseRVActivity<MainPresenter>
    implements MainView {
  @BindView(R.id.ll_home)
  LinearLayout llHome;
  @BindView(R.id.ll_mine)
  LinearLayout llMine;
  @BindView(R.id.ll_goods)
  LinearLayout llGoods;
  @BindView(R.id.ll_quick)
  LinearLayout llQuick;
  @BindView(R.id.ll_car)
  LinearLayout llCar;
  @BindView(R.id.view_main)
  View viewMain;
  @BindView(R.id.tv_car_float)
  TextView tvCarFloat;
  @BindView(R.id.frameLayout)
  FrameLayout frameLayout;

  /**
   * Time in milliseconds of the last back press that showed the exit toast; onKeyDown finishes
   * only when the next press comes within 2000 ms of it.
   */
  private long lastBackPressTime = 0;

  private HomeFragment homeFragment;
  private GoodsFragment goodsFragment;
  private QuickGoodsFragment quickGoodsFragment;
  private CarFragment carFragment;
  private MineFragment mineFragment;
  /**
   * Both permissions are requested together in initPush; push setup runs only from the granted
   * callback.
   */
  private String[] permissions = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
  /**
   * Created on the first showSettingDialog call and reused after that; the progress subscription
   * in initData writes to it only while it is showing.
   */
  private DownloadProgressDialog settingDialog;

  /**
   * Null means no logged-in user. It is reloaded from PreferenceStore in initData and on each
   * onResume, and checked before opening the mine tab, the cart tab, a photograph order or an
   * advert link.
   */
  private UserBean userBean;
  /**
   * Last cart total from dealCartTotal; while it is 0, the floating total stays hidden when
   * switching to the goods tabs.
   */
  private double cartAmount = 0;

  /**
   * Asks for the phone-state and storage permissions, then initializes the push client and
   * registers its intent service; a denial runs the empty callback, so push stays uninitialized.
   */
  private void initPush() {
    XXPermissions.with(this)
        .permission(permissions)
        .request(new OnPermission() {
          @Override
          public void hasPermission(List<String> list, boolean all) {
            PushManager.getInstance()
                .initialize(getApplicationContext(), DemoPushService.class);
            PushManager.getInstance()
                .registerPushIntentService(getApplicationContext(), DemoIntentService.class);
          }

          @Override
          public void noPermission(List<String> list, boolean never) {
          }
        });
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
  }

  /**
   * Writes a posted cart total into the floating label, hiding the label when the total is exactly
   * 0 and showing it otherwise.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void cartTotalAmount(DoubleValue value) {
    tvCarFloat.setText("共计:" + value.value);
    if (value.value == 0){
      tvCarFloat.setVisibility(View.GONE);
    }else {
      tvCarFloat.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The posted value goes straight to switchTab, so it is expected to be 0 to 4; for example, the
   * IntHolder(0) posted after a lost login brings back the home tab.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeTabEvent(IntHolder holder){
    switchTab(holder.value);
  }

  /**
   * Registers for bus events first so that later posts reach the subscribers here. ActivityStack
   * is then asked to finish all but the main activity, and the screen starts on the home tab with
   * push setup.
   */
  @Override
  public void configViews() {
    EventBus.getDefault()
        .register(this);
    mImmersionBar.statusBarColor(R.color.white)
        .statusBarDarkFont(true).navigationBarColor(R.color.white)
        .init();
    RichText.initCacheDir(this);
    ActivityStack.getInstance()
        .finishAllExceptMain();
    setSwipeBackEnable(false);
    switchTab(0);
    initPush();
    getWindow().getDecorView()
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

          // Runs once after the first layout, when the label has a real size, because the listener
          // removes itself first. It centres the label on 70% of the screen width: a width of 1080
          // gives x = 1080 / 10 * 7 = 756, and a 200 px label gets a left margin of 656. Its
          // bottom sits 50 dp above the screen bottom, measured below the status bar.
          @Override
          public void onGlobalLayout() {
            getWindow().getDecorView()
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
            int width = DensityUtils.getScreenWidth(MainActivity.this);
            int height = DensityUtils.getScreenHeight(MainActivity.this) - DensityUtils.getStatusBarHeight((Context) MainActivity.this);
            int w = tvCarFloat.getWidth();
            int h = tvCarFloat.getHeight();
            int x = width / 10 * 7;
            int l = x - w / 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCarFloat.getLayoutParams();
            params.setMargins(l, height - DensityUtils.dpToPx(MainActivity.this, 50f) - h, l + w, height - DensityUtils
                .dpToPx(MainActivity.this, 50f));
          }
        });
  }

  /**
   * Does nothing if the progress dialog was never created.
   */
  protected void dismissSettingDialog() {
    if (settingDialog != null) {
      settingDialog.dismiss();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  final void dismissAdvertiseDialog() {
    ApkUpgradeHelper.clearApkCache();
  }

  /**
   * Only a success code with a non-empty popup list leads to showHomeBanner; other replies are
   * ignored without a message.
   */
  @Override
  public void dealActivityPopup(Banner data) {
    if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
      List<Banner.HomeBanner> homeBanners = data.getData()
          .getPopupAdvertiseList();
      if (ValueUtils.isNotNull(homeBanners) && !(homeBanners.size() == 0)) {
        showHomeBanner(homeBanners);
      }
    }
  }

  /**
   * Stores the new total both in cartAmount, which onViewClicked checks, and in preferences;
   * unlike cartTotalAmount, it leaves the label's visibility unchanged.
   */
  @Override
  public void dealCartTotal(CarTotalBean bean) {
    if (ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
      cartAmount = bean.getData().getTotalCartAmount();
      tvCarFloat.setText("共计:" + cartAmount);
      PreferenceStore.setCartAmount(this, cartAmount);
    }
  }

  /**
   * Shows the update dialog only for a success reply whose version is higher than the installed
   * one. The dialog's update action asks for storage permission. Once granted, it closes the
   * dialog and starts the download; a denial only shows a toast.
   */
  @Override
  public void dealNewVersion(final UpdateData updateData) {
    if (ValueUtils.isEqual(NetworkConfig.successCode, updateData.getCode())) {
      final UpdateData.DataBean dataBean = updateData.getData();
      if (ValueUtils.isNotNull(dataBean)) {
        // Versions are compared dot-separated part by part as integers, e.g. "1.2.3" is newer than
        // "1.2.0". If either side, with its dots deleted, is not numeric, no dialog is shown.
        String serverVersion = dataBean.getVersion()
            .replace(".", "");
        String localVersion = DeviceUtils.getVersionName()
            .replace(".", "");
        if (NumberUtils.isNumeric(serverVersion) && NumberUtils.isNumeric(localVersion)) {
          if (compareVersions(dataBean.getVersion(), DeviceUtils.getVersionName()) > 0) {
            // Only the value 1 is passed to the dialog as the forced flag; any other value gives
            // false.
            boolean isForced = 1 == dataBean.getHasForcedUpgrade();
            final UpdateDialog dialog = new UpdateDialog(this, dataBean.getContent(), isForced) {
              @Override
              public void startUpdate() {
                XXPermissions.with(MainActivity.this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                      @Override
                      public void hasPermission(List<String> list, boolean all) {
                        dismiss();
                        dismissAdvertiseDialog();
                        downloadApk(dataBean.getVersionUrl(), dataBean.getVersion());
                      }

                      @Override
                      public void noPermission(List<String> list, boolean never) {
                        ToastUtils.getInstance()
                            .show(MainActivity.this, "下载安装新版APK需要读取权限");
                      }
                    });
              }
            };
            dialog.show();
          }
        }
      }
    }
  }

  /**
   * On success, opens payment selection with the amount, the order number and the constant "2". An
   * unauthorized code clears the stored user and token, opens login, posts IntHolder(0) so that
   * changeTabEvent returns this screen to the home tab, and closes the other activities. Any other
   * code shows the server's message.
   */
  public void dealRechargeOrderResult(CheerRechargeOrder order) {
    dismissDialog();
    if (ValueUtils.isEqual(NetworkConfig.successCode, order.getCode())) {
      PaySelectActivity.startActivity(this, order.getData()
          .getRechargeAmount(), order.getData()
          .getOrderSn(), "2");
    } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, order.getCode())) {
      PreferenceStore.remove("UserData", MainActivity.this);
      PreferenceStore.remove("token", MainActivity.this);
      LoginActivity.startActivity(this);
      ToastUtils.getInstance()
          .show(this, "登录信息已失效，请重新登录");
      EventBus.getDefault().post(new IntHolder(0));
      ActivityStack.getInstance().finishAllExceptMain();
    } else {
      ToastUtils.getInstance()
          .show(this, order.getMessage());
    }
  }

  /**
   * Refreshes the stored user on success. An unauthorized code removes the stored user and token,
   * while userBean keeps its value until the next onResume reloads it.
   */
  @Override
  public void dealUserInfo(UserData userData) {
    if (ValueUtils.isEqual(NetworkConfig.successCode, userData.getCode())) {
      PreferenceStore.setUser(this, userData.getData());
    } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, userData.getCode())) {
      PreferenceStore.remove("UserData", MainActivity.this);
      PreferenceStore.remove("token", MainActivity.this);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // On ACTION_DOWN outside the focused EditText, the keyboard is hidden and BlankEvent is
    // posted. Normal dispatch follows in either case.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, event)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          EventBus.getDefault()
              .post(new BlankEvent());
        }
      }
      return super.dispatchTouchEvent(event);
    }
    // For actions other than down, this follows the platform's usual order: the window gets the
    // event first, and onTouchEvent sees only what the window did not consume.
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }

  /**
   * Compares dot-separated versions part by part as longs and returns -1, 0 or 1. Missing or empty
   * parts count as 0, so "1.2" equals "1.2.0", and "1.10" beats "1.9" since 10 > 9. Long.parseLong
   * throws NumberFormatException on a part that is not a valid long.
   */
  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
      long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
      if (p != q) {
        return p < q ? -1 : 1;
      }
    }
    return 0;
  }

  /**
   * Creates the progress dialog on first use and then reuses it, so downloadApk and the progress
   * subscription share one instance.
   */
  protected void showSettingDialog() {
    if (settingDialog == null) {
      settingDialog = new DownloadProgressDialog(MainActivity.this);
    }
    settingDialog.show();
  }

  /**
   * Resets the stored cart total to this screen's current value, which is 0 on first run. For a
   * logged-in user it then loads the profile, tags crash reports with the phone, and binds push by
   * user id and by alias; the alias call's last argument is the phone followed by the current
   * time.
   */
  @Override
  public void initData() {
    PreferenceStore.setCartAmount(this, cartAmount);

    userBean = PreferenceStore.getUser(this);
    if (userBean != null) {
      presenter.loadUserInfo(userBean.getId());
      CrashReport.setUserId(userBean.getPhone());
      presenter.bindPushClient(userBean.getId());
      PushManager.getInstance()
          .bindAlias(MainActivity.this, userBean.getPhone(), userBean.getPhone() + System.currentTimeMillis());
    }
    // These two requests run whether or not a user is logged in; their replies arrive in
    // dealActivityPopup and dealNewVersion.
    presenter.loadActivityPopup();
    presenter.loadNewVersion();
    // Progress updates reach the dialog only while it is showing and a download is in progress;
    // all other updates are dropped.
    ApkUpgradeHelper.observeProgress()
        .subscribe(progress -> {
          if (settingDialog != null && settingDialog.isShowing() && progress.isInProgress()) {
            settingDialog.updateProgress(progress.getBytesRead(), progress.getTotalBytes());
          }
        });
  }

  /**
   * Returns true when the focused view is an EditText and the touch lies outside its bounds in the
   * window. Because the checks are strict, a touch exactly on an edge counts as outside: for a
   * field at left 100 with width 300, x = 100 is outside and x = 250 inside. Any other focused
   * view, or none, gives false.
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    if (v instanceof EditText) {
      int[] leftTop = { 0, 0 };
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
    }
    return false;
  }

  /**
   * Shows a fixed new-member advert image; closing it sends a logged-out user to login with the
   * extra argument 1, and a logged-in user to the coupon list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void newRegisterPopup(EmptyEvent event) {
    MemberRechargeAdvDialog dialog = new MemberRechargeAdvDialog(this, R.mipmap.img_new_register_adv) {
      @Override
      public void closeAd() {
        super.closeAd();
        if (ValueUtils.isNull(userBean)) {
          LoginActivity.startActivity(MainActivity.this, 1);
        } else {
          CouponActivity.startActivity(MainActivity.this, null);
        }
      }
    };
    dialog.show();
  }

  /**
   * Unregisters from the bus joined in configViews, so no events reach a destroyed activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    RichText.recycle();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Leaving takes two back presses within 2000 ms. A press at t shows the toast and stores t; a
   * press at t + 1500 finishes the activity, while one at t + 2500 only shows the toast again and
   * restarts the window. Other keys get the default handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
            .show();
        lastBackPressTime = System.currentTimeMillis();
      } else {
        finish();
        super.onBackPressed();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Reloads the user on every resume so that a login or logout done in another screen is picked
   * up, and refreshes the cart total only when a user is present.
   */
  @Override
  protected void onResume() {
    super.onResume();
    userBean = PreferenceStore.getUser(this);
    if (ValueUtils.isNotNull(userBean)) {
      presenter.loadCartTotal();
    }
  }

  /**
   * A click passes only when ClickFilter allows this view id. The mine and cart tabs need a user;
   * without one, login opens and the current tab stays. The goods tab shows the floating total
   * only when it is non-zero.
   */
  @OnClick({ R.id.ll_home, R.id.ll_mine, R.id.ll_goods, R.id.ll_quick, R.id.ll_car })
  public void onViewClicked(View v) {
    if (ClickFilter.isClickAllowed(v.getId())) {
      switch (v.getId()) {
        case R.id.ll_home:
          tvCarFloat.setVisibility(View.GONE);
          switchTab(0);
          break;
        case R.id.ll_mine:
          tvCarFloat.setVisibility(View.GONE);
          if (ValueUtils.isNotNull(userBean)) {
            switchTab(3);
          } else {
            LoginActivity.startActivity(this);
          }
          break;
        case R.id.ll_goods:
          if (cartAmount != 0) {
            tvCarFloat.setVisibility(View.VISIBLE);
          }
          switchTab(1);
          break;
        // Opens a chooser at the top, centred and shifted by the button's screen position.
        // Photograph needs a logged-in user, while package switches to tab 4.
        case R.id.ll_quick:
          int[] location = new int[2];
          v.getLocationOnScreen(location);
          Dialog dialog = new PackageOrPhotographDialog(MainActivity.this) {
            @Override
            public void onPhotographClick() {
              super.onPhotographClick();
              if (ValueUtils.isNotNull(userBean)) {
                PhotographOrderActivity.startActivity(MainActivity.this);
              } else {
                LoginActivity.startActivity(MainActivity.this);
              }
            }

            @Override
            public void onPackageClick() {
              super.onPackageClick();
              if (cartAmount != 0) {
                tvCarFloat.setVisibility(View.VISIBLE);
              }
              switchTab(4);
            }
          };
          Window window = dialog.getWindow();
          WindowManager.LayoutParams lp = window.getAttributes();
          lp.y = location[1] - 382;
          window.setAttributes(lp);
          window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
          dialog.show();
          break;
        case R.id.ll_car:
          tvCarFloat.setVisibility(View.GONE);
          if (ValueUtils.isNotNull(userBean)) {
            switchTab(2);
          } else {
            LoginActivity.startActivity(this);
          }
          break;
      }
    }
  }

  /**
   * switchTab(1) runs first because it creates goodsFragment on first use; otherwise selectTab
   * could find the field still null.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void recommenIndexdEvent(IntCarrier intCarrier) {
    switchTab(1);
    goodsFragment.selectTab(intCarrier.value);
  }

  /**
   * Same order as above, but the goods sub-tab is chosen by its name.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void recommendEvent(StringValue stringValue) {
    switchTab(1);
    goodsFragment.selectTabByName(stringValue.value);
  }

  /**
   * Shows the loading dialog with an empty message.
   */
  public void showDialog() {
    showDialog("");
  }

  /**
   * Closes any loading dialog before passing the message and exception to AppUtils.handleError.
   */
  @Override
  public void showError(String msg, Throwable e) {
    dismissDialog();
    AppUtils.handleError(MainActivity.this, msg, e);
  }

  /**
   * Any TriggerEvent reloads the cart total; the reply arrives in dealCartTotal.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCarAmountEvent(TriggerEvent event) {
    presenter.loadCartTotal();
  }

  /**
   * Builds the activity component on top of the application component and injects this activity's
   * dependencies.
   */
  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.builder()
        .setAppComponent(appComponent)
        .build()
        .inject(this);
  }

  /**
   * Shows one tab in the shared frame: 0 home, 1 goods, 2 cart, 3 mine, 4 quick goods. Every
   * existing fragment is hidden first; the chosen one is added the first time and only shown after
   * that, so each keeps its state across switches. Each case also sets the status bar colour and
   * the selected bottom button. Tab 4 and any unknown number leave no button selected, and an
   * unknown number shows no fragment.
   */
  private void switchTab(int tab) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ftr = fm.beginTransaction();
    hideAllFragments(ftr);
    switch (tab) {
      case 0:
        mImmersionBar.statusBarColor(R.color.view_background)
            .statusBarDarkFont(false)
            .init();
        viewMain.setVisibility(View.VISIBLE);
        if (homeFragment == null) {
          homeFragment = new HomeFragment();
          ftr.add(R.id.frameLayout, homeFragment);
        } else {
          ftr.show(homeFragment);
        }
        llHome.setSelected(true);
        llGoods.setSelected(false);
        llCar.setSelected(false);
        llMine.setSelected(false);
        break;
      case 1:
        mImmersionBar.statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init();
        viewMain.setVisibility(View.VISIBLE);
        if (goodsFragment == null) {
          goodsFragment = new GoodsFragment();
          ftr.add(R.id.frameLayout, goodsFragment);
        } else {
          ftr.show(goodsFragment);
        }
        llHome.setSelected(false);
        llGoods.setSelected(true);
        llCar.setSelected(false);
        llMine.setSelected(false);
        break;
      case 4:
        mImmersionBar.statusBarColor(R.color.view_background)
            .statusBarDarkFont(false)
            .init();
        viewMain.setVisibility(View.VISIBLE);
        if (quickGoodsFragment == null) {
          quickGoodsFragment = new QuickGoodsFragment();
          ftr.add(R.id.frameLayout, quickGoodsFragment);
        } else {
          ftr.show(quickGoodsFragment);
        }
        llHome.setSelected(false);
        llGoods.setSelected(false);
        llCar.setSelected(false);
        llMine.setSelected(false);
        break;
      case 2:
        mImmersionBar.statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(false)
            .init();
        // Only the cart tab hides viewMain.
        viewMain.setVisibility(View.GONE);
        if (carFragment == null) {
          carFragment = new CarFragment();
          ftr.add(R.id.frameLayout, carFragment);
        } else {
          ftr.show(carFragment);
        }
        llHome.setSelected(false);
        llGoods.setSelected(false);
        llCar.setSelected(true);
        llMine.setSelected(false);
        break;
      case 3:
        mImmersionBar.statusBarColor(R.color.view_background)
            .statusBarDarkFont(false)
            .init();
        viewMain.setVisibility(View.VISIBLE);
        if (mineFragment == null) {
          mineFragment = new MineFragment();
          ftr.add(R.id.frameLayout, mineFragment);
        } else {
          ftr.show(mineFragment);
        }
        llHome.setSelected(false);
        llGoods.setSelected(false);
        llCar.setSelected(false);
        llMine.setSelected(true);
        break;
    }
    // Hiding, adding and showing all happen in this single commit.
    ftr.commit();
  }

  /**
   * Covers all five fragment fields and skips any fragment not yet created.
   */
  private void hideAllFragments(FragmentTransaction ftr) {
    if (homeFragment != null) {
      ftr.hide(homeFragment);
    }
    if (goodsFragment != null) {
      ftr.hide(goodsFragment);
    }
    if (carFragment != null) {
      ftr.hide(carFragment);
    }
    if (mineFragment != null) {
      ftr.hide(mineFragment);
    }
    if (quickGoodsFragment != null) {
      ftr.hide(quickGoodsFragment);
    }
  }

  /**
   * Installs an APK already cached for this version and stops there. Otherwise it downloads,
   * showing the progress dialog at the start. When the file arrives, it installs a non-null file
   * and finishes this activity; errors go to the crash reporter and close the dialog.
   */
  final void downloadApk(String downloadUrl, String serverVersion) {
    if (ApkUpgradeHelper.installCachedApk(serverVersion, MainActivity.this)) {
      return;
    }
    ApkUpgradeHelper.downloadApk(downloadUrl, serverVersion)
        .subscribe(new Subscriber<File>() {
          @Override
          public void onCompleted() {
            dismissSettingDialog();
          }

          @Override
          public void onError(Throwable e) {
            CrashReport.postCatchedException(e);
            dismissSettingDialog();
          }

          @Override
          public void onNext(File file) {
            // With onStart's request, this pulls one item at a time from the download stream.
            request(1);
            if (file != null) {
              ApkUpgradeHelper.installApk(file);
            }
            MainActivity.this.finish();
          }

          @Override
          public void onStart() {
            request(1);
            showSettingDialog();
          }
        });
  }

  @Override
  public void complete() {

  }

  /**
   * Uses only the first popup, and only when the stored day of month differs from today's. Today
   * is stored before showing, so a second popup reply on the same day shows nothing. Closing the
   * advert sends a logged-out user to login, and a logged-in user to a web page built from the
   * banner's link and share fields.
   */
  private void showHomeBanner(List<Banner.HomeBanner> homeBanners) {
    final Banner.HomeBanner homeBanner = homeBanners.get(0);
    int today = Calendar.getInstance()
        .get(Calendar.DAY_OF_MONTH);
    if (PreferenceStore.getToday(this) != today) {
      PreferenceStore.setToday(this, today);
      new MemberRechargeAdvDialog(this, homeBanner.getPicUrl()) {
        @Override
        public void closeAd() {
          super.closeAd();
          if (ValueUtils.isNull(userBean)) {
            LoginActivity.startActivity(MainActivity.this, 1);
          } else {
            MyWebView.startActivity(MainActivity.this, homeBanner.getLinkUrl(), homeBanner.getName(), homeBanner
                .getShareTitle(), homeBanner.getShareSubtitle(), homeBanner.getShareLinkUrl(), homeBanner
                .getSharePicUrl());
          }
        }
      }.show();
    }
  }
}
