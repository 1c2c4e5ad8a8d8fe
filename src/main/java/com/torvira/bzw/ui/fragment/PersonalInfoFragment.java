/*
 * Shows and edits the signed-in user's profile: name, phone number and head photo. On start it
 * asks PersonalInfoPresenter for the current info, and myInfoSuccess fills the views with it.
 * Tapping the header opens a camera or gallery menu. The picture comes back through PhotoUtils
 * into onPhotoResult and is uploaded, and the relative path the server returns is kept in
 * headImgUrl. Save sends the trimmed name and that path to the presenter; on success the rebuilt
 * user is stored in shared preferences, the activity result is set and the fragment closes.
 */
package com.torvira.bzw.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageLoader;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomMenuDialog;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.PersonInfoBean;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.presenter.Contract.PersonalInfoContract;
import com.torvira.bzw.presenter.PersonalInfoPresenter;
import com.torvira.bzw.ui.activity.MainActivity;
import com.torvira.bzw.util.PhotoUtils;
import com.torvira.bzw.util.ShareProferenceUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

/**
 * 我的-个人信息
 */
public class PersonalInfoFragment extends BaseMvpFragment implements PhotoUtils.OnPhotoResultListener, PersonalInfoContract.View {
    @BindView(R.id.iv_personal_header)
    ImageView ivPersonalHeader;
    @BindView(R.id.right_tv)
    TextView tvTitleRight;
    @BindView(R.id.tv_personal_tel)
    TextView tvPersonalTel;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.ll_header)
    AutoLinearLayout llHeader;
    /**
     * Set in registrPresenter; initViewsAndEvents calls it, so registration has to happen first.
     */
    private PersonalInfoPresenter mPresenter = null;
    private BottomMenuDialog mBottomMenuDialog = null;
    /**
     * Built with this fragment as listener, so picture results come back to onPhotoResult or
     * onPhotoCancel.
     */
    public PhotoUtils photoUtils = null;
    /**
     * Relative path from the last successful upload. It stays null when no new photo was uploaded
     * and is sent as null on save.
     */
    private String headImgUrl;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "个人信息", -1,null, "保存");
        registerBack();
        photoUtils = new PhotoUtils(this);
        tvTitleRight.setTextColor(Color.argb(255,254,98,70));
        // Initial load; the reply fills the views in myInfoSuccess or shows a toast in myInfoFail.
        mPresenter.myInfo(App.getInstance().mUserInfoBean.getUserId(),App.getInstance().mUserInfoBean.getToken());
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new PersonalInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.ll_header,R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                showPhotoDialog();
                break;
            case R.id.right_tv:
                updateInformation();
                break;
            default:
                break;
        }
    }
    private void updateInformation(){
        // Only a name that is empty after trimming is rejected; for example "  x " is saved as
        // "x".
        if (etPersonalName.getText().toString().trim() == null ||
                etPersonalName.getText().toString().trim().equals("")){
            ToastUtils.toast(mContext,"请填写姓名");
        }
        else {
            // Passes headImgUrl, which is null when no new photo was uploaded, together with the
            // trimmed name and the fixed values null and "1".
            mPresenter.updateMyInfo(App.getInstance().mUserInfoBean.getUserId(),App.getInstance().mUserInfoBean.getToken(),headImgUrl,null,"1",etPersonalName.getText().toString().trim());
        }
    }
    private void showPhotoDialog() {
        mBottomMenuDialog = new BottomMenuDialog(mContext, "拍照", "相册", "取消");
        mBottomMenuDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the menu first, so it is gone before the camera opens.
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                PackageManager pm = mContext.getPackageManager();
                // Checks the CAMERA permission through PackageManager at tap time. Without it only
                // a tip is shown and no capture starts; the gallery option below has no such
                // check.
                boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.CAMERA, mContext.getPackageName()));
                if (!permission) {
                    tip("没有授予相机权限,请授予权限");
                    mBottomMenuDialog.dismiss();
                } else {
                    photoUtils.takePicture(getActivity());
                }
            }
        });
        mBottomMenuDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                photoUtils.selectPicture(getActivity());
            }
        });
        mBottomMenuDialog.show();
    }

    @Override
    public void onPhotoResult(Uri uri) {
        // Needs a URI with a non-empty path, which is treated as a local file and uploaded under
        // the name "uHeadImg"; any other result is ignored silently.
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            File file = new File(uri.getPath());
            mPresenter.upLoadFile(file,"uHeadImg");
        }
    }

    @Override
    public void onPhotoCancel() {
        tip("已取消拍摄");
    }

    @Override
    public void onUpLoadImgFailed(String message) {
        ToastUtils.toast(mContext,message);
    }

    @Override
    public void onUpLoadImgSuccess(String url) {
        Log.e("TAG","===============>" + ApiClient.baseUrl() + url);
        // Displays the base URL plus the returned path but keeps only the relative path;
        // updateSuccess adds the base URL again when it caches the user.
        ImageUtils.displayByRadius(ivPersonalHeader, ApiClient.baseUrl() + url,true);
        headImgUrl = url;
    }

    @Override
    public void myInfoSuccess(PersonInfoBean personInfoBean) {
        Log.e("TAG","--------personInfoBean---------"+personInfoBean);
        // A null bean or a null field leaves the matching view as it was.
        if (personInfoBean != null ){
            if (personInfoBean.getMobile() != null ){
                tvPersonalTel.setText(personInfoBean.getMobile());
            }
            if (personInfoBean.getTrueName() != null ){
                etPersonalName.setText(personInfoBean.getTrueName());
            }
            if (personInfoBean.getPhoto() != null ){
                // Loads the photo value exactly as received, without the base-URL prefix that new
                // uploads get.
                ImageLoader.loadCircle(mContext,personInfoBean.getPhoto(),ivPersonalHeader);
            }
        }
    }

    @Override
    public void myInfoFail(String message) {
        ToastUtils.toast(mContext,message);
    }

    @Override
    public void updateSuccess() {
        // Rebuilds the cached login user from App's current values plus the edited name and photo
        // (the current photo when none was uploaded), then saves it.
        UserInfoBean bean=new UserInfoBean();
        bean.setMobile(App.getInstance().mUserInfoBean.getMobile());
        bean.setToken(App.getInstance().mUserInfoBean.getToken());
        bean.setUserId(App.getInstance().mUserInfoBean.getUserId());
        bean.setUserName(App.getInstance().mUserInfoBean.getUserName());
        ToastUtils.toast(mContext,"更新成功");
        if (etPersonalName.getText().toString().trim() != null && !etPersonalName.getText().toString().trim().equals(""))
            bean.setTrueName(etPersonalName.getText().toString().trim());
        if (headImgUrl != null)
            bean.setPhoto(ApiClient.baseUrl()+headImgUrl);
        else bean.setPhoto(App.getInstance().mUserInfoBean.getPhoto());
        ShareProferenceUtil.seveBeanByFastJson(mContext,ShareProferenceUtil.LOGIN_USERINFO_LABEL,bean);
        // The caller sees MainActivity.RESULT_CODE after a successful save.
        getActivity().setResult(MainActivity.RESULT_CODE);
        // Runs after setResult, so the result code is already in place when the fragment finishes.
        finishFragment();
    }

    @Override
    public void updateFail(String message) {
        ToastUtils.toast(mContext,message);
    }
}
