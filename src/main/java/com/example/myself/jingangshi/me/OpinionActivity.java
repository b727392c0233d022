/*
 * Feedback form. On submit it trims the title field (et_opinion_call) and the content field, and
 * requires both to be non-empty. It then posts them to Constants.BASE_URL + SEND_MESSAGE with type
 * "1" and a fixed pageUrl string. The screen closes only when the response body's isSuccess is the
 * string "true". The three view fields are filled by OpinionActivity_ViewBinding.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.response.BaseResponsenew;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * 意见
 */
public class OpinionActivity extends BaseBindingActivity {
    /**
     * The view fields are package-private so the generated binding class can assign them directly.
     */
    @BindView(R.id.bt_opinion_submit)
    Button bt_opinion_submit;
    @BindView(R.id.et_opinion_content)
    EditText et_opinion_content;
    @BindView(R.id.et_opinion_call)
    EditText et_opinion_call;
    public static void open(Context context) {
        Intent intent = new Intent(context, OpinionActivity.class);
        context.startActivity(intent);
    }
    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("我的意见");
    }

    @Override
    public void init() {
        AddActivityUtils.activity.add(OpinionActivity.this);
        bt_opinion_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_opinion_content.getText().toString().trim();
                String call = et_opinion_call.getText().toString().trim();
                initshuju(call,content);

            }
        });

    }
    /**
     * The call argument is sent as the title. It is checked first, so when both fields are empty
     * the user sees only the title prompt.
     */
    private void initshuju(String call,String content) {
        if (TextUtils.isEmpty(call)) {
            RxToast.showShort("请输入标题");
            return ;
        }

        if (TextUtils.isEmpty(content)) {
            RxToast.showShort("请输入内容");
            return ;
        }
        // The request is tagged with this activity, so OkGo can cancel it by that tag. Nothing is
        // shown on a non-success result, and the form stays open for another try.
        OkGo.<BaseResponsenew<Object>>post(Constants.BASE_URL + Constants.SEND_MESSAGE)
                .tag(this)
                .params("title",call)
                .params("content",content)
                .params("pageUrl","window.location.href")
                .params("type","1")
                .execute(new JsonCallback<BaseResponsenew<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseResponsenew<Object>> response) {
                        BaseResponsenew<Object> tBaseResponse = response.body();
                        // An empty body ends the callback silently, leaving the form open.
                        if (tBaseResponse==null) {
                            return;
                        }
                        if(tBaseResponse.getIsSuccess().equals("true")){
                            RxToast.showShort("提交成功");
                            OpinionActivity.this.finish();
                        }
                    }
                });

    }
    @Override
    public int createView() {
        return R.layout.activity_opinion;
    }
}
