/*
 * Reads phone and password from the form and checks that both are present and that the network is
 * up, then posts them and acts on the reply. A reply with status 200 stores the logged-in flag,
 * toasts success and closes the page. Any other status toasts the server's message, and the
 * loading dialog shown before the request is dismissed in onFinish.
 */
package com.velviro.ybsjysjz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.TitleActivity;
import com.velviro.ybsjysjz.entity.BaseBean;

import common.framework.app.http.HttpRequest;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;

/**
 * 手机号加密码登录，成功后记下 LoginKeys_alreadyLogin
 */
public class LoginActivity extends TitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.login);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The super call sets the title and back button from TitleActivity before the login button
        // is hooked up.
        super.initView(savedInstanceState);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public final void login() {
        // The phone is trimmed but the password is not, so spaces around the password are sent as
        // typed.
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_empty);
            return;
        }
        // The offline check runs before the dialog is shown, so no dialog opens when no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        loadingDialog.show();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/user/login");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("phone", phone);
        builder.addParam("password", password);
        NetworkUtils.request(builder.build(), BaseBean.class, new NetworkUtils.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Only 200 counts as success; a status of 500, for example, falls to the else
                // branch and shows msg.
                if (data.getStatus() == 200) {
                    SpUtils.getInstance().put("LoginKeys_alreadyLogin", true);
                    ToastUtils.show(R.string.login_success);
                    finish();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed here only; neither onSuccess nor onError dismisses it.
                loadingDialog.dismiss();
            }
        });
    }
}
