/*
 * Singleton that sends the account requests (registration, verification code, password change,
 * logout) through OkGo to endpoints under Constants.BASE_URL, and shows the server's reply as a
 * toast. Blank required inputs stop a request with a toast before anything is sent, and passwords
 * go out only as MD5Util hashes. Password change and logout read the token from the user held by
 * ProjectApp, and a successful logout clears that shared state. Static helpers turn a Base64 X.509
 * public key into a PublicKey and RSA-encrypt a string in chunks, and a small helper toggles
 * password visibility in an EditText.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.response.BaseResponse;
import com.example.myself.jingangshi.response.BaseResponseall;
import com.example.myself.jingangshi.response.BaseResponsenew;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.MD5Util;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.imageview.SelectorImageView;
import com.selnenia.widget.toast.RxToast;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class LoginMgr {
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * Largest number of plaintext bytes handed to a single doFinal call in encrypt; longer input
     * is split into chunks of this size.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * Holder idiom: the nested class is initialised only on the first getInstance call, and JVM
     * class initialisation creates the instance exactly once, even across threads.
     */
    private static class LoginMgrHolder {
        private static LoginMgr instance = new LoginMgr();
    }

    public static LoginMgr getInstance(){
        return LoginMgrHolder.instance;
    }
    private LoginMgr(){

    }

    /**
     * Checks phone, password and code in that order, and the first blank one ends the call with
     * its toast; promoCode is not checked and is sent even when empty.
     */
    public void register(String phone, String password, String code, String promoCode) {

        if (TextUtils.isEmpty(phone)) {
            RxToast.showShort("手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            RxToast.showShort("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            RxToast.showShort("验证码不能为空");
            return;
        }

        // Tagging with this lets OkGo cancel the request by tag; the raw password never leaves the
        // device, only its MD5Util hash.
        OkGo.<BaseResponse<Object>>post(Constants.BASE_URL + Constants.REGISTER_URL)
                .tag(this)
                .params("code",code)
                .params("mobile", phone)
                .params("invite_code",promoCode)
                .params("password", MD5Util.encrypt(password))
                .params("login_type","ANDROID")
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        BaseResponse<Object> srvResult = response.body();
                        // A missing body is ignored silently; otherwise the server's message is
                        // shown whether registration worked or not.
                        if(srvResult == null){
                            return;
                        }
                        RxToast.showShort(srvResult.getMsg());
                    }
                });
    }

    public void sendVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            RxToast.showShort("手机号码不能为空");
            return;
        }

        OkGo.<BaseResponse<Object>>post(Constants.BASE_URL + Constants.GET_CODE_URL)
                .tag(this)
                .params("mobile", phone)
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        BaseResponse<Object> srvResult = response.body();
                        if(srvResult == null){
                            return;
                        }
                        RxToast.showShort(srvResult.getMsg());
                    }
                });
    }

    /**
     * Reads the logged-in user first, because its token is sent with the request; the new password
     * is checked before the old one, and both use the same empty-password toast.
     */
    public void alterPassword(final Activity activity, String oldPassword,String newPassword){
        final User user = ProjectApp.getInstance().getUser_2();
        if (TextUtils.isEmpty(newPassword)) {
            RxToast.showShort("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            RxToast.showShort("密码不能为空");
            return;
        }
        // Sent as a GET, so the hashed old and new passwords travel as query parameters next to
        // the token.
        OkGo.<BaseResponseall<Object>>get(Constants.BASE_URL+Constants.ALTER_PASSWORD_URL)
                .tag(this)
                .params("tokenCode", user.getTokenCode())
                .params("terminal", "android_0.1")
                .params("oldPass",  MD5Util.encrypt(oldPassword))
                .params("newPass",MD5Util.encrypt(newPassword))
                .execute(new JsonCallback<BaseResponseall<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseall<Object>> response) {
                        BaseResponseall<Object> srvResult = response.body();
                        if(srvResult == null){
                            return;
                        }
                        // On success the current screen is closed and the login screen opened, so
                        // the user signs in again with the new password.
                        if (srvResult.isSuccess()){
                            activity.finish();
                            RxToast.showShort("修改密码成功");
                            Intent intent = new Intent(activity,LoginActivity.class);
                            activity.startActivity(intent);
                        }else {
                            RxToast.showShort("修改密码失败");
                        }
                    }
                });
    }

    /**
     * <p>
     * 公钥加密（按块分段加密）
     * </p>
     *
     * @param data      源数据
     * @param publicKey 公钥
     * @return
     * @throws Exception
     */
    public static String encrypt(String data, PublicKey publicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Converts with the platform default charset, so inputLen counts bytes, not characters.
        int inputLen = data.getBytes().length;
        byte[] cache;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offLen = 0;// 偏移量
        int i = 0;
        byte[] src = data.getBytes();
        // Example: 300 bytes gives chunks of 117, 117 and 66 at offsets 0, 117 and 234; the next
        // offset, 351, ends the loop. Each chunk becomes its own ciphertext block, and the blocks
        // are joined in order.
        while (inputLen - offLen > 0) {
            if (inputLen - offLen > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(src, offLen, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(src, offLen, inputLen - offLen);
            }
            out.write(cache, 0, cache.length);
            i++;
            offLen = i * MAX_ENCRYPT_BLOCK;
        }

        byte[] encryptedData = out.toByteArray();
        out.close();
        // Base64.DEFAULT inserts line breaks into long output, so the receiving side must accept
        // wrapped Base64.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

    /**
     * Expects the Base64 of a DER X.509 SubjectPublicKeyInfo; the returned key is what encrypt
     * takes. Malformed input surfaces as an exception to the caller.
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes;
        keyBytes = (Base64.decode(key.getBytes(), Base64.DEFAULT));
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    /**
     * Treats a checked icon as "password currently visible": checked switches to masked dots and
     * unchecks, unchecked shows plain text and checks.
     */
    public void isShowPassword(EditText editText, SelectorImageView iv) {
        if (iv.isChecked()) {
            iv.toggle(false);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv.toggle(true);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        editText.postInvalidate();
        //光标的位置
        CharSequence text = editText.getText();
        // Moves the cursor to the end of the text after the switch so typing continues where the
        // user left off.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Tagged with the activity rather than this, so pending logout calls can be cancelled along
     * with that screen.
     */
    public void logout(final Activity activity){
        final User user = ProjectApp.getInstance().getUser_2();
        OkGo.<BaseResponsenew<Object>>post(Constants.BASE_URL+Constants.LOGOUT_URL)
                .tag(activity)
                .params("userId",user.getUserId())
                .params("tokenCode",user.getTokenCode())
                .params("terminal","android_0.1")
                .execute(new JsonCallback<BaseResponsenew<Object>>(2,Constants.LOGOUT_URL) {
                    @Override
                    public void onSuccess(Response<BaseResponsenew<Object>> response) {
                        BaseResponsenew<Object> srvResult = response.body();
                        if(srvResult == null){
                            return;
                        }
                        // The server reports success as a string, so only the exact text "true"
                        // counts; any other value takes the failure branch.
                        if (srvResult.getIsSuccess().equals("true")){
                            // Saves the current city id before clearing the user state, so the
                            // next login can restore it.
                            SPUtil.getInstance().putString("lastLoginCityId","" + AppCache.getCurrentCityId());
                            //清空用户信息
                            ProjectApp.getInstance().clear();
                            ProjectApp.getInstance().setLogin(false);
                            //返回退出结果并关闭页面
                            activity.setResult(13390);
                            activity.finish();
                            Toast.makeText(activity,"退出成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity,"退出失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
