/*
 * Loads the push-message history kept in /sdcard/Gyt/tshistoryn.txt and lists only the entries
 * that have no value saved in SPUtil under their msgId and whose publish date is fewer than 5 days
 * from today by AppCache.dateDiff. loadData runs showMsghistory, which reads the file through
 * getFileContent, trims it, splits it with FileUtils.gettsHistoryString into JSON strings, parses
 * each into a HistoryBean1 and fills a NewHistoryAdapter. Tapping an entry's history_lin view
 * either goes through the ChangeCityUtils city-switch dialog to JrtpActivity, or, when the entry
 * is already in the current city, opens JrtpHistoryActivity.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseFragment;
import com.example.myself.jingangshi.cityEvent.BeforeEvent;
import com.example.myself.jingangshi.model.HistoryBean1;
import com.example.myself.jingangshi.tuisong.ChangeCityUtils;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewSeeTongzhifragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NewHistoryAdapter mhistoryAdapter;

    @Override
    public int createView() {
        return R.layout.fragment_my_see;
    }


    @Override
    public void initViews() {

    }

    /**
     * Reads the file as UTF-8 text line by line; a directory, a name not ending in txt, or a read
     * error gives an empty or partial string instead of an exception.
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
                        // readLine strips line terminators, so one \n is added back per line;
                        // lines "a" and "b" give "a\nb\n", ending in \n even when the file has no
                        // final newline.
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
        // File.length() is 0 both for an empty file and for one that does not exist, so both cases
        // show the 暂无数据 toast.
        if (f.length() > 0) {
            String fileContent = getFileContent(f);
            if (fileContent.length() > 0) {
                // Drops the last three characters, e.g. "abcd\n" (5 chars) becomes "ab"; content
                // shorter than 3 characters makes substring throw StringIndexOutOfBoundsException.
                fileContent = fileContent.substring(0, fileContent.length() - 3);
                Log.e("fileContent---", fileContent);
                List<String> detailMsg ;
                detailMsg = FileUtils.gettsHistoryString(fileContent);

                mhistoryAdapter = new NewHistoryAdapter(R.layout.item_tshistory, null);

                if (detailMsg != null && detailMsg.size() > 0) {
                    //设置adapter
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mRecyclerView.setAdapter(mhistoryAdapter);
                    // reverseLayout true puts position 0 at the bottom, with later entries stacked
                    // above it.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

                    List<HistoryBean1> tsHistoryBeans = new ArrayList<>();//消息

                    for (int i = 0; i < detailMsg.size(); i++) {
                        String itemJson = detailMsg.get(i);
                        Log.e("itemJson---", itemJson);
                        final HistoryBean1 one = JSON.parseObject(itemJson, HistoryBean1.class);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // publishTime must be a decimal string of epoch milliseconds; it is
                        // reduced to a yyyy-MM-dd date in the device time zone, and a non-numeric
                        // value throws NumberFormatException out of showMsghistory.
                        String times = (format.format(new Date(Long.parseLong(one.getPublishTime()))));
                        String timeNow = AppCache.getTimeNowYear();
                        long day = AppCache.dateDiff(times, timeNow, "yyyy-MM-dd");
                        // Only entries with nothing stored in SPUtil under their msgId pass;
                        // SeeTongzhifragment lists the opposite set.
                        if (TextUtils.isEmpty(SPUtil.getInstance().getString(one.getMsgId()))) {
                            // Of those, an entry is kept when day is below 5: a difference of 4 is
                            // kept, 5 is dropped, and a negative difference also passes.
                            if (day < 5)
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
                                // Different city: the bean is serialized back to JSON for
                                // changeCityDialog2, and JrtpActivity opens with it as the jo
                                // extra only when doEvent is called, using the context that
                                // callback supplies.
                                if (AppCache.getCurrentCityId() != item.getCityId()) {
                                    String string = JSON.toJSONString(adapter.getData().get(position));
                                    Log.e("点击进来了切换城市", "" + AppCache.getCurrentCityId() + "点击进来了" + string);
                                    ChangeCityUtils.getInstance().changeCityDialog2(getContext(),string, new BeforeEvent() {
                                        @Override
                                        public void doEvent(Context context, Integer cityId) {
                                            Intent intent = new Intent(context, JrtpActivity.class);
                                            intent.putExtra("jo", string);
                                            context.startActivity(intent);
                                        }
                                    });

                                } else {
                                    // Same city: opens JrtpHistoryActivity with land id and msgId
                                    // turned into strings by concatenation with "".
                                    Intent intent = new Intent(getContext(), JrtpHistoryActivity.class);
                                    intent.putExtra("Land_id", item.getLandId() + "");
                                    intent.putExtra("msgId", item.getMsgId() + "");
                                    startActivity(intent);
                                }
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
