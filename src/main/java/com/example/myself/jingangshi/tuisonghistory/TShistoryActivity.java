/*
 * Activity titled 消息历史 that lists every entry of the push-message history in
 * /sdcard/Gyt/tshistoryn.txt, without any filtering. init runs showMsghistory, which reads the
 * file through getFileContent, drops its last three characters, splits it with
 * FileUtils.gettsHistoryString, parses each JSON piece into a HistoryBean1 and gives the list to a
 * HistoryAdapter. Tapping an entry's history_lin view opens JrtpHistoryActivity with the entry's
 * land id and msgId as string extras.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.model.HistoryBean;
import com.example.myself.jingangshi.model.HistoryBean1;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TShistoryActivity extends BaseBindingActivity {

    /**
     * Entry point that builds an explicit Intent for this activity and starts it from the given
     * context.
     */
    public static void open(Context activity) {

        Intent intent = new Intent(activity, TShistoryActivity.class);

        activity.startActivity(intent);

    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HistoryAdapter mhistoryAdapter;
    List<HistoryBean.TSHistoryBean> historyBeans;

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("消息历史");
    }

    @Override
    public void init() {
        showMsghistory();
    }

    /**
     * Returns the file's UTF-8 text with a \n after each line (lines a and b give "a\nb\n");
     * directories and names not ending in txt give "", and a read error logs and returns what was
     * read so far.
     */
    private String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {  //检查此路径名的文件是否是一个目录(文件夹)
            if (file.getName().endsWith("txt")) {//文件格式为txt文件
                try {
                    InputStream instream = new FileInputStream(file);
                    InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                    instream.close();//关闭输入流
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }
        return content;
    }

    private void showMsghistory() {
        File f = new File("/sdcard/Gyt/tshistoryn.txt");
        // length() is 0 for a missing file as well as an empty one, both leading to the 暂无数据
        // toast.
        if (f.length() > 0) {
            String fileContent = getFileContent(f);
            if (fileContent.length() > 0) {
                // Removes the last three characters, e.g. "abcd\n" becomes "ab"; content under 3
                // characters makes substring throw StringIndexOutOfBoundsException.
                fileContent = fileContent.substring(0, fileContent.length() - 3);
                Log.e("fileContent---", fileContent);
                List<String> detailMsg ;
                detailMsg = FileUtils.gettsHistoryString(fileContent);

                // Created on every call but only attached when the split gives at least one entry;
                // an empty split shows neither a list nor a toast.
                mhistoryAdapter = new HistoryAdapter(R.layout.item_tshistory, null);

                if (detailMsg != null && detailMsg.size() > 0) {
                    //设置adapter
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(mhistoryAdapter);
                    // reverseLayout true puts position 0 at the bottom with later entries stacked
                    // above it.
                    recyclerView.setLayoutManager(new LinearLayoutManager(TShistoryActivity.this, LinearLayoutManager.VERTICAL, true));

                    List<HistoryBean1> tsHistoryBeans = new ArrayList<>();//消息

                    for (int i = 0; i < detailMsg.size(); i++) {
                        String itemJson = detailMsg.get(i);
                        Log.e("itemJson---", itemJson);
                        // Each JSON string becomes a HistoryBean1 with no filtering; malformed
                        // JSON throws out of showMsghistory.
                        tsHistoryBeans.add(JSON.parseObject(itemJson, HistoryBean1.class));
                    }

                    Log.e("tsHistoryBeans---", tsHistoryBeans.size() + "");

                    mhistoryAdapter.setNewData(tsHistoryBeans);
                    mhistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            HistoryBean1 item = (HistoryBean1) adapter.getData().get(position);
                            if (R.id.history_lin == view.getId()) {
                                Log.e("点击进来了", "点击进来了");
                                Intent intent = new Intent(TShistoryActivity.this, JrtpHistoryActivity.class);
                                intent.putExtra("Land_id", item.getLandId() + "");
                                intent.putExtra("msgId", item.getMsgId() + "");
                                startActivity(intent);
                            }
                        }
                    });

                }
            } else {
                RxToast.showShort("暂无内容");
            }

        }else {
            RxToast.showShort("暂无数据");
        }

    }

    @Override
    public int createView() {
        return R.layout.activity_tshistory;
    }


}
