/*
 * Collects a driver's personal details and two ID-card photos, checks them, and submits them
 * before moving on to vehicle registration. Photo taps open an EasyPhotos album, and the result
 * comes back through onActivityResult into mFilePaths. Both the keyboard-close callback and each
 * photo result call check() to enable or disable the submit button. The submit tap runs commit(),
 * which validates every field in order, uploads the photos, merges the upload result into the form
 * parameters and sends them. On success the cached BaseInfo is updated and saved, a PersonEvent is
 * posted, and RegisterCarFragment replaces this fragment in fl_content.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.bean.PersonEvent;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.utils.GlideEngineUtils;
import com.zenretra.driverapp.utils.RCaster;
import com.quatetra.login.utils.ViewUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.alert.AlertSheetIosDialog;
import com.zenretra.utils.keyboard.KeyBoardMonitor;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>完善信息页面</p>
 */
public class RegisterUserFragment extends BaseFragment implements
		KeyBoardMonitor.SoftKeyboardStateListener, View.OnClickListener {

	@BindView(R2.id.title_bar)
	protected TitleBar mTitleBar;

	@BindView(R2.id.v_hint1)
	protected View mVHint1;
	@BindView(R2.id.v_hint2)
	protected View mVHint2;
	@BindView(R2.id.v_hint3)
	protected View mVHint3;

	@BindView(R2.id.ll_sex)
	protected LinearLayout mLlSex;
	@BindView(R2.id.tv_sex)
	protected TextView mTvSex;
	@BindView(R2.id.et_city)
	protected EditText mEtCity;
	@BindView(R2.id.et_name)
	protected EditText mEtName;
	@BindView(R2.id.et_card)
	protected EditText mEtCard;
	@BindView(R2.id.et_critical_name)
	protected EditText mEtCriticalName;
	@BindView(R2.id.et_critical_phone)
	protected EditText mEtCriticalPhone;

	@BindView(R2.id.iv_card)
	protected ImageView mIvCard;
	@BindView(R2.id.iv_card_back)
	protected ImageView mIvCardBack;
	@BindView(R2.id.btn_add)
	protected Button mBtnAdd;

	/**
	 * Request codes passed to EasyPhotos.start and matched again in onActivityResult to tell the
	 * front photo (0) from the back photo (1).
	 */
	private final int CARD = 0;
	private final int CARD_BACK = 1;

	@Override
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@SuppressLint("InvalidR2Usage")
	@OnClick({R2.id.iv_card, R2.id.iv_card_back, R2.id.btn_add})
	public void onClick(View view) {
		// Switches on the value RCaster maps the clicked view's id to, so it can be compared with
		// the R2 constants; each of the three actions runs only when FastClickUtils.isFastClick
		// returns true for that view's R id.
		switch (RCaster.get().cast(view.getId())) {
			case R2.id.iv_card:
				if (FastClickUtils.isFastClick(R.id.iv_card)) {
					EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
							.setFileProviderAuthority("com.zenretra.userapp.provider")
							.start(CARD);
				}
				break;
			case R2.id.iv_card_back:
				if (FastClickUtils.isFastClick(R.id.iv_card_back)) {
					EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
							.setFileProviderAuthority("com.zenretra.userapp.provider")
							.start(CARD_BACK);
				}
				break;
			case R2.id.btn_add:
				if (FastClickUtils.isFastClick(R.id.btn_add)) {
					commit();
				}
				break;
			// Any other id closes the host activity; the title bar's left listener set in
			// onActivityCreated is this same method.
			default:
				mActivity.finish();
				break;
		}
	}

	/**
	 * Keyed by the form field names identitycard_photo_front and identitycard_photo_back, each
	 * holding the chosen File; each key is replaced on reselection, so the map holds at most two
	 * entries, which check() and commit() rely on.
	 */
	private Map<String, Object> mFilePaths = new HashMap<>();

	/**
	 * Checks each field in a fixed order and stops at the first failure with a toast, so the user
	 * sees one message at a time; only when everything passes does it build and send the request.
	 */
	private void commit() {
		String city = mEtCity.getText().toString().trim();
		if (TextUtils.isEmpty(city)) {
			ToastUtils.showShort(mActivity, "你所在的城市不能为空!");
			return;
		}

		String sex = mTvSex.getText().toString().trim();
		if (TextUtils.isEmpty(sex)) {
			ToastUtils.showShort(mActivity, "性别不能空");
			return;
		}

		// Any sex text other than 男 maps to "2"; for example 男 becomes "1" and 女 becomes "2".
		final String finalSex = sex.equals("男") ? "1" : "2";

		final String name = mEtName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showShort(mActivity, "姓名不能空");
			return;
		}

		if (!MatchUtils.isChineseStr(name)) {
			ToastUtils.showShort(mActivity, "姓名只能填写中文");
			return;
		}

		// Runs after the Chinese-character check, so a Chinese name of a single character is
		// rejected here.
		if (name.length() < 2) {
			ToastUtils.showShort(mActivity, "请输入正确姓名");
			return;
		}

		String card = mEtCard.getText().toString().trim();
		if (TextUtils.isEmpty(card)) {
			ToastUtils.showShort(mActivity, "身份号码不能空");
			return;
		}

		if (!MatchUtils.is18ByteIdCard(card)) {
			ToastUtils.showShort(mActivity, "身份号码格式不正确");
			return;
		}

		final String criticalName = mEtCriticalName.getText().toString().trim();
		if (TextUtils.isEmpty(criticalName)) {
			ToastUtils.showShort(mActivity, "紧急联系人不能为空");
			return;
		}

		if (!MatchUtils.isChineseStr(criticalName)) {
			ToastUtils.showShort(mActivity, "紧急联系人只能填写中文");
			return;
		}

		if (criticalName.length() < 2) {
			ToastUtils.showShort(mActivity, "请输入正确紧急联系人姓名");
			return;
		}

		// The emergency contact must differ from the driver: the same name is rejected here, and a
		// phone equal to the logged-in account's phone is rejected further down.
		if (criticalName.equals(name)) {
			ToastUtils.showShort(mActivity, "紧急联系人不能跟真实姓名相同");
			return;
		}

		final String criticalPhone = mEtCriticalPhone.getText().toString().trim();
		if (TextUtils.isEmpty(criticalPhone)) {
			ToastUtils.showShort(mActivity, "紧急联系人手机号不能为空");
			return;
		}

		if (!MatchUtils.isPhone(criticalPhone)) {
			ToastUtils.showShort(mActivity, "紧急联系人手机号格式不正确");
			return;
		}

		if (criticalPhone.equals(App.getBaseInfo().getPhone())) {
			ToastUtils.showShort(mActivity, "紧急联系人手机号不能与登录手机号码一致");
			return;
		}

		// Both ID photos must have been picked through onActivityResult; their presence as keys in
		// mFilePaths is the only test made.
		if (!mFilePaths.containsKey("identitycard_photo_front")) {
			ToastUtils.showShort(mActivity, "请选择身份证正页");
			return;

		}

		if (!mFilePaths.containsKey("identitycard_photo_back")) {
			ToastUtils.showShort(mActivity, "请选择身份证副页");
			return;
		}

		// Disabled before the request so repeated taps cannot submit twice; only onError turns it
		// back on, while success leaves this fragment.
		mBtnAdd.setEnabled(false);
		final BaseInfo info = App.getBaseInfo();
		final String memberSeq = info.getMemberSeq();
		final Map<String, Object> paras = new HashMap<>();
		paras.put("type", "1");
		paras.put("memberSeq", memberSeq);
		paras.put("person_city", city);
		paras.put("person_sex", finalSex);
		paras.put("person_name", name);
		paras.put("person_identity_card", card);
		paras.put("member_critical_name", criticalName);
		paras.put("member_critical_phone", criticalPhone);

		final WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
		// Uploads the photos first, then flatMap merges the returned map into paras and chains
		// setDriverInfo, so driver info is sent only after the upload emits; keys in the upload
		// result overwrite same-named form keys.
		DriverHttpManager.getInstance(mActivity).upload(memberSeq, mFilePaths).flatMap(
				new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
					@Override
					public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> map) throws Exception {
						paras.putAll(map);
						return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
					}
				}).subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
			@Override
			protected void onStart() {
				dialog.show();
			}

			@Override
			protected void next(BaseBean<Object> value) throws Exception {
				// On success the cached BaseInfo gets the submitted values and attestation and
				// fill-out state 3, is written back to preferences under login_info, and a
				// PersonEvent is posted on the default EventBus.
				if (value.success()) {
					info.setAttestation(3);
					info.setFillOut(3);
					info.setSex(finalSex);
					info.setPersonName(name);
					info.setCriticalName(criticalName);
					info.setCriticalPhone(criticalPhone);
					// 更新缓存
					GlobalPreferences.getInstance(mActivity).getPreferencesUtils()
							.putObject("login_info", info);
					EventBus.getDefault().post(new PersonEvent());

					//跳转到车辆认证页面
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.replace(R.id.fl_content, new RegisterCarFragment(),
							RegisterCarFragment.class.getName());
					// commitAllowingStateLoss lets the replace go through even if the activity
					// state has already been saved, where commit() would throw.
					transaction.commitAllowingStateLoss();
					ToastUtils.showShort(mActivity, "数据提交完成");
				} else {
					// A response that is not a success becomes an ApiException carrying the
					// server's return code and message instead of navigating on.
					throw new ApiException(value.getReturnCode(), value.getReturnMessage());
				}
			}

			@Override
			protected void onError(BaseException e) {
				// Re-enables submit so the user can retry, then shows the exception message.
				mBtnAdd.setEnabled(true);
				ToastUtils.showShort(mActivity, e.getMessage());
			}

			@Override
			public void onComplete() {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 检测所有数据是否填写
	 */
	private void check() {
		String city = mEtCity.getText().toString().trim();
		String sex = mTvSex.getText().toString().trim();
		String name = mEtName.getText().toString().trim();
		String card = mEtCard.getText().toString().trim();
		String criticalName = mEtCriticalName.getText().toString().trim();
		String criticalPhone = mEtCriticalPhone.getText().toString().trim();

		// Only emptiness and the photo count are checked here; formats and cross-field rules are
		// left for commit().
		if (!TextUtils.isEmpty(city) &&
				!TextUtils.isEmpty(sex) &&
				!TextUtils.isEmpty(name) &&
				!TextUtils.isEmpty(card) &&
				!TextUtils.isEmpty(criticalName) &&
				!TextUtils.isEmpty(criticalPhone) &&
				mFilePaths.size() == 2) {
			mBtnAdd.setEnabled(true);
		} else {
			mBtnAdd.setEnabled(false);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.register_person_info;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int color;
		int color1;
		// The getColor overload that takes a Theme exists from API 23; older devices use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Resources.Theme theme = mActivity.getTheme();
			color = getResources().getColor(R.color.color_4474FF, theme);
			color1 = getResources().getColor(R.color.color_1A4474FF, theme);
		} else {
			color = getResources().getColor(R.color.color_4474FF);
			color1 = getResources().getColor(R.color.color_1A4474FF);
		}
		mVHint1.setBackgroundColor(color);
		mVHint2.setBackgroundColor(color1);
		mVHint3.setBackgroundColor(color1);

		// 设置性别选择栏背景色调
		ViewUtils.setLoginEditBackgroundTint(mActivity, mLlSex);

		// The monitor reports keyboard open and close to this fragment; closing triggers check(),
		// and onDestroyView releases it.
		mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
		mKeyBoardMonitor.addSoftKeyboardStateListener(this);

		mTitleBar.setLeftOnClickListener(this);
		mLlSex.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceType")
			@Override
			public void onClick(View view) {
				// Sheet items carry ids 1 and 2, which the click listener below reads back from
				// the clicked view to set the sex text.
				new AlertSheetIosDialog()
						.addItemText("男", 1)
						.addItemText("女", 2).
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (view.getId() == 1) {
									mTvSex.setText("男");
								} else if (view.getId() == 2) {
									mTvSex.setText("女");
								}
							}
						}).show(getFragmentManager(), "");
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave mFilePaths, the previews and the button state unchanged.
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode == CARD) {
				// Uses only the first returned path, so the result list must hold at least one
				// entry; the file is previewed with Glide and stored under the front-photo key,
				// replacing any earlier choice.
				ArrayList<String> list = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
				data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
				if (mFilePaths.containsKey("identitycard_photo_front")) {
					mFilePaths.remove("identitycard_photo_front");
				}
				Glide.with(this)
						.load(list.get(0))
						.into(mIvCard);
				mFilePaths.put("identitycard_photo_front", new File(list.get(0)));
			} else if (requestCode == CARD_BACK) {
				// Same handling as the front photo, but previewed in mIvCardBack and stored under
				// the back-photo key.
				ArrayList<String> list = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
				data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
				if (mFilePaths.containsKey("identitycard_photo_back")) {
					mFilePaths.remove("identitycard_photo_back");
				}
				Glide.with(this)
						.load(list.get(0))
						.into(mIvCardBack);
				mFilePaths.put("identitycard_photo_back", new File(list.get(0)));
			}
			// Re-evaluates the submit button now that a photo may have completed the form.
			check();
		}
	}

	@Override
	public void onSoftKeyboardOpened(int keyboardHeightInPx, int keyboardSize) {

	}

	@Override
	public void onSoftKeyboardClosed() {
		// The form is re-checked when the keyboard closes rather than on each keystroke.
		check();
	}

	private KeyBoardMonitor mKeyBoardMonitor;

	@Override
	public void onDestroyView() {
		// Releases the monitor created in onActivityCreated before the view goes away; this
		// assumes onActivityCreated has run.
		mKeyBoardMonitor.onDestroy();
		super.onDestroyView();
	}
}
