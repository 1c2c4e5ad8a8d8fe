/*
 * Loads and updates the user's profile and uploads an image file as a multipart part; each request
 * goes through RxPresenter.call, which reports success or the server message on the main thread.
 */
package com.torvira.bzw.presenter;

import android.content.Context;

import com.torvira.bzw.presenter.Contract.PersonalInfoContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends RxPresenter<PersonalInfoContract.View> {
    public PersonalInfoPresenter(Context context, PersonalInfoContract.View view) {
        super(view);
    }

    public void myInfo(String userId, String token) {
        call(api().myInfo(userId, token), d -> mView.myInfoSuccess(d), m -> mView.myInfoFail(m));
    }

    /** 为 null 的字段不提交，服务端保留原值 */
    public void updateMyInfo(String userId, String token, String photo, String userName, String userType, String trueName) {
        call(api().updateMyInfo(userId, token, photo, userName, userType, trueName), d -> mView.updateSuccess(), m -> mView.updateFail(m));
    }

    /** 成功时返回服务端的相对路径 */
    public void upLoadFile(File file, String name) {
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        call(api().upLoadFile(part), d -> mView.onUpLoadImgSuccess(d), m -> mView.onUpLoadImgFailed(m));
    }
}
