/*
 * Lists the push-message history from /sdcard/Gyt/tshistoryn.txt, keeping only entries that have a
 * non-empty value saved in SPUtil under their msgId, with no date limit. loadData calls
 * showMsghistory, which reads the file via getFileContent, cuts its last three characters, splits
 * it with FileUtils.gettsHistoryString and parses each piece into a HistoryBean1 for a
 * HistoryAdapter. Tapping an entry's history_lin view opens SeetupianActivity with that msgId,
 * which decodes the same SPUtil value as a Base64 image.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseFragment;
import com.example.myself.jingangshi.model.HistoryBean1;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SeeTongzhifragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HistoryAdapter mhistoryAdapter;

    @Override
    public int createView() {
        return R.layout.fragment_my_see;
    }


    @Override
    public void initViews() {

    }

    /**
     * Returns the UTF-8 text with a \n after every line; directories and names not ending in txt
     * give "", and a read error logs and returns what was read so far.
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
        // A missing file also has length 0, so it gets the same 暂无数据 toast as an empty one.
        if (f.length() > 0) {
            String fileContent = getFileContent(f);
            if (fileContent.length() > 0) {
                // Removes three trailing characters, e.g. "abcd\n" becomes "ab"; content under 3
                // characters makes substring throw.
                fileContent = fileContent.substring(0, fileContent.length() - 3);
                Log.e("fileContent---", fileContent);
                List<String> detailMsg ;
                detailMsg = FileUtils.gettsHistoryString(fileContent);

                mhistoryAdapter = new HistoryAdapter(R.layout.item_tshistory, null);

                if (detailMsg != null && detailMsg.size() > 0) {
                    //设置adapter
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mRecyclerView.setAdapter(mhistoryAdapter);
                    // reverseLayout true places position 0 at the bottom of the list.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

                    List<HistoryBean1> tsHistoryBeans = new ArrayList<>();//消息

                    for (int i = 0; i < detailMsg.size(); i++) {
                        String itemJson = detailMsg.get(i);
                        Log.e("itemJson---", itemJson);
                        final HistoryBean1 one = JSON.parseObject(itemJson, HistoryBean1.class);

                        // Keeps an entry only if SPUtil holds a non-empty string under its msgId;
                        // entries without one never reach the adapter.
                        if (!TextUtils.isEmpty(SPUtil.getInstance().getString(one.getMsgId()))) {
                            tsHistoryBeans.add(JSON.parseObject(itemJson, HistoryBean1.class));
                        }
                    }

                    Log.e("tsHistoryBeans---", tsHistoryBeans.size() + "");

                    mhistoryAdapter.setNewData(tsHistoryBeans);
                    mhistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            HistoryBean1 item = (HistoryBean1) adapter.getData().get(position);
                            if (R.id.history_lin == view.getId()) {
                                Log.e("点击进来了", "点击进来了");
                                // Passes only msgId, which SeetupianActivity uses as the SPUtil
                                // key for the picture.
                                Intent intent = new Intent(getContext(), SeetupianActivity.class);
                                intent.putExtra("msgId", item.getMsgId() + "");
                                startActivity(intent);
                            }
                        }
                    });

                }
            } else {
                RxToast.showShort("暂无内容");
            }
        } else {
            RxToast.showShort("暂无数据");
        }
    }

    @Override
    public void loadData() {
        showMsghistory();

    }
}
