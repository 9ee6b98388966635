/*
 * Loads fans through FansApi and turns them into two grouped lists, each a flat list of header
 * rows and fans plus an index list of header positions. One groups fans whose newConcerns is 0 by
 * the date taken from createTime and keeps at most 21 index entries; the other groups every fan by
 * pinyin initial with "#" last. switchList picks which pair is posted to the LiveData FansFragment
 * observes. filter posts matches from the full sorted list, and updateFans copies customer fields
 * from a returned FansBean onto the loaded fans. loadFocusCount fetches the two counts for a
 * callback.
 */
package fans;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.FansApi;
import app.api.FocusCountApi;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.fans.FansIndexBean;
import com.welbelor.jdxs.bean.main.home.FocusCountBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ResultCallback;

public class FansViewModel extends AndroidViewModel {
    /*** 全部用户 ***/
    private List<FansBean> allFans;

    /*** 关注索引 ***/
    private List<FansIndexBean> attentionIndexes = new ArrayList<>();
    /*** 全部关注用户 ***/
    private List<FansBean> attentionFans = new ArrayList<>();

    /*** 关注索引 ***/
    private List<FansIndexBean> newIndexes = new ArrayList<>();
    /*** 全部关注用户 ***/
    private List<FansBean> newFans = new ArrayList<>();

    private final FansApi fansApi;
    private final FocusCountApi focusCountApi;
    /**
     * Both start at null and are reposted by loadFans, switchList and filter; FansFragment shows
     * null as empty.
     */
    private final MutableLiveData<List<FansBean>> fansLiveData;
    private final MutableLiveData<List<FansIndexBean>> indexLiveData;


    public FansViewModel(@NonNull Application application) {
        super(application);
        fansApi = FansApi.create();
        focusCountApi = FocusCountApi.create();
        fansLiveData = new MutableLiveData<>();
        fansLiveData.setValue(null);

        indexLiveData = new MutableLiveData<>();
        indexLiveData.setValue(null);
    }

    /**
     * 更新数据
     *
     * @param selected 返回值
     * @param id       需要更新得id
     * @param fans     fans
     * @return bool
     */
    private boolean updateCustomer(FansBean selected, String id, List<FansBean> fans) {
        // A null list, as allFans before the first successful load, matches nothing.
        if (fans == null) return false;

        // Only the first fan whose id matches ignoring case is changed; id is non-null, as
        // updateFans returns on an empty id.
        for (FansBean f : fans) {
            if (id.equalsIgnoreCase(f.getId())) {
                f.setCustomerId(selected.getCustomerId());
                f.setCustomerName(selected.getCustomerName());
                f.setAddressBookName(selected.getAddressBookName());
                return true;
            }
        }

        return false;
    }

    /**
     * 分组
     *
     * @param data       数据
     * @param isNewCount 是否按关注日期分组
     * @return Map<String, List < FansBean>>
     */
    private Map<String, List<FansBean>> groupByInitial(List<FansBean> data, boolean isNewCount) {
        // LinkedHashMap keeps groups in first-seen order, though loadFans re-sorts the keys; each
        // list in the map holds at least one fan.
        Map<String, List<FansBean>> group = new LinkedHashMap<>();
        String pinyin;
        String dateKey;
        String createTime;
        for (FansBean bean : data) {
            pinyin = bean.getPinyinInitial();
            createTime = bean.getCreateTime();
            // Date mode keeps only fans whose newConcerns is 0 and keys them by what
            // DateUtil.truncateToDate returns for createTime; fans with an empty createTime go
            // under "#".
            if (isNewCount) {
                if (bean.getNewConcerns() == 0) {
                    if (TextUtils.isEmpty(createTime)) {
                        if (group.containsKey("#")) {
                            List<FansBean> beans = group.get("#");
                            if (beans != null) {
                                beans.add(bean);
                            }
                        } else {
                            List<FansBean> beans = new ArrayList<>();
                            beans.add(bean);
                            group.put("#", beans);
                        }
                        continue;
                    }
                    dateKey = DateUtil.truncateToDate(createTime);
                    if (group.containsKey(dateKey)) {
                        List<FansBean> beans = group.get(dateKey);
                        if (beans != null) {
                            beans.add(bean);
                        }
                    } else {
                        List<FansBean> beans = new ArrayList<>();
                        beans.add(bean);
                        group.put(dateKey, beans);
                    }
                }
            } else {
                // Initial mode places every fan: an empty pinyinInitial goes under "#", others
                // under their initial, so initials B, A and empty give groups B, A and "#" in that
                // order.
                if (TextUtils.isEmpty(pinyin)) {
                    if (group.containsKey("#")) {
                        List<FansBean> beans = group.get("#");
                        if (beans != null) {
                            if(isNewCount){
                                if (bean.getNewConcerns() == 0) {
                                    beans.add(bean);
                                }
                            }else {
                                beans.add(bean);
                            }
                        }
                    } else {
                        List<FansBean> beans = new ArrayList<>();
                        if (isNewCount) {
                            if (bean.getNewConcerns() == 0) {
                                beans.add(bean);
                            }
                        } else {
                            beans.add(bean);
                        }
                        group.put("#", beans);
                    }
                    continue;
                }

                if (group.containsKey(pinyin)) {
                    List<FansBean> beans = group.get(pinyin);
                    if (beans != null) {
                        if(isNewCount){
                            if (bean.getNewConcerns() == 0) {
                                beans.add(bean);
                            }
                        }else {
                            beans.add(bean);
                        }
                    }
                } else {
                    if (isNewCount) {
                        if (bean.getNewConcerns() == 0) {
                            List<FansBean> beans = new ArrayList<>();
                            beans.add(bean);
                            group.put(pinyin, beans);
                        }
                    } else {
                        List<FansBean> beans = new ArrayList<>();
                        beans.add(bean);
                        group.put(pinyin, beans);
                    }
                }
            }
        }
        return group;
    }


    /**
     * 切换
     *
     * @param isAttentionList 用来判断切换关注表还是新关注表
     */
    void switchList(boolean isAttentionList) {
        // true posts the pinyin-grouped pair in newIndexes and newFans, false the date-grouped
        // attention pair; before the first successful load both are empty lists.
        if (isAttentionList) {
            indexLiveData.setValue(newIndexes);
            fansLiveData.setValue(newFans);
        } else {
            indexLiveData.setValue(attentionIndexes);
            fansLiveData.setValue(attentionFans);
        }
    }

    LiveData<List<FansBean>> getFans() {
        return fansLiveData;
    }

    LiveData<List<FansIndexBean>> getFansIndex() {
        return indexLiveData;
    }

    /**
     * 加载粉丝
     *
     * @param context context
     */
    void loadFans(Context context) {
        fansApi.loadConcerns(context, new ResultCallback<List<FansBean>>() {
            @Override
            public void onSuccess(List<FansBean> data) {
                // Null or empty data posts null to both, but grouped lists from an earlier load
                // stay for switchList.
                if (data != null && data.size() > 0) {
                    // Sorted in place by FansBean's own ordering, and allFans keeps this list for
                    // filter and updateFans. The grouped lists hold these same objects, so a field
                    // changed through allFans shows there too.
                    Collections.sort(data);
                    allFans = data;

                    //处理attention数据
                    Map<String, List<FansBean>> mapAttention = groupByInitial(data, true);
                    if (mapAttention.size() > 0) {
                        Set<String> keys = mapAttention.keySet();
                        List<String> keySet = new ArrayList<>(keys);
                        // Keys compare by their parsed millisecond values as decimal strings, o2
                        // against o1. Among values with equal digit counts the later one comes
                        // first: 2000 is placed before 1000.
                        Collections.sort(keySet, (o1, o2) -> {
                            long first = DateUtil.parseDateMillis(o1);
                            String second = String.valueOf(DateUtil.parseDateMillis(o2));
                            return second.compareTo(String.valueOf(first));
                        });
                        // "#" goes last whatever the comparator made of it.
                        if (keySet.contains("#")) {
                            keySet.remove("#");
                            keySet.add("#");
                        }

                        List<FansIndexBean> indexList = new ArrayList<>();
                        List<FansBean> beanList = new ArrayList<>();
                        // Each group adds a header FansBean built from its key, then its sorted
                        // fans; the index entry stores the header's position in beanList.
                        for (String key : keySet) {
                            beanList.add(new FansBean(key));
                            // substring(5) drops the year from the date key; the "#" group of
                            // rows without a date keeps its key.
                            indexList.add(new FansIndexBean("#".equals(key) ? key : key.substring(5), beanList.size() - 1));
                            List<FansBean> items = mapAttention.get(key);
                            if (items != null) {
                                Collections.sort(items);
                                beanList.addAll(items);
                            }
                        }

                        // The first 20 index entries stay as they are; the 21st gets the label
                        // "更早" in its latter field and ends the loop. At most 21 entries remain
                        // while beanList keeps every group. With 25 date groups, entry 21 scrolls
                        // to the 21st header, and groups 22 to 25 follow it with no entry of their
                        // own.
                        List<FansIndexBean> new_indexList = new ArrayList<>();
                        int count = 1;
                        for(FansIndexBean indexBean: indexList){
                            if(count < 21){
                                new_indexList.add(indexBean);
                            }else {
                                indexBean.latter = "更早";
                                new_indexList.add(indexBean);
                                break;
                            }
                            count++;
                        }

                        // These date lists are stored but not posted; after a load only the pinyin
                        // lists below reach the LiveData.
                        attentionIndexes = new_indexList;
                        attentionFans = beanList;
                    }

                    //处理指数
                    Map<String, List<FansBean>> map = groupByInitial(data, false);
                    if (map.size() > 0) {
                        Set<String> keys = map.keySet();
                        List<String> keySet = new ArrayList<>(keys);
                        // Natural string order puts "#" before letters, so it is moved to the end.
                        Collections.sort(keySet);
                        if (keySet.contains("#")) {
                            keySet.remove("#");
                            keySet.add("#");
                        }

                        List<FansIndexBean> indexList = new ArrayList<>();
                        List<FansBean> beanList = new ArrayList<>();
                        // Built like the date list but labelled with the whole key. Groups A with
                        // two fans and B with one give A, a1, a2, B, b1, with index positions 0
                        // and 3.
                        for (String key : keySet) {
                            beanList.add(new FansBean(key));
                            indexList.add(new FansIndexBean(key, beanList.size() - 1));
                            List<FansBean> items = map.get(key);
                            if (items != null) {
                                Collections.sort(items);
                                beanList.addAll(items);
                            }
                        }

                        newIndexes = indexList;
                        newFans = beanList;
                        // Posting here makes the pinyin list the one shown after each successful
                        // non-empty load, whichever list was shown before.
                        indexLiveData.setValue(indexList);
                        fansLiveData.setValue(beanList);
                    }
                } else {
                    indexLiveData.setValue(null);
                    fansLiveData.setValue(null);
                }
            }

            @Override
            public void onError(String message) {
                // Clearing both lets the fragment's observer stop its refresh spinner; the message
                // is then shown through ToastDialog.
                indexLiveData.setValue(null);
                fansLiveData.setValue(null);
                ToastDialog.showMessage(context, message);
            }
        });
    }

    /**
     * 过滤
     *
     * @param filter 过滤查询参数
     */
    void filter(String filter) {
        // Before the first successful load allFans is null and nothing is posted.
        if (allFans == null) return;

        // Matching is a case-sensitive substring test on nickname, then pinyin, then mobile, and
        // continue keeps a fan from being added twice. "13" matches any fan with 13 in one of
        // these fields. Results carry no headers and the index column is cleared.
        if (!TextUtils.isEmpty(filter)) {
            List<FansBean> beans = new ArrayList<>();
            for (FansBean bean : allFans) {
                String name = bean.getNickName();
                if (!TextUtils.isEmpty(name) && name.contains(filter)) {
                    beans.add(bean);
                    continue;
                }

                String pinyin = bean.getPinyin();
                if (!TextUtils.isEmpty(pinyin) && pinyin.contains(filter)) {
                    beans.add(bean);
                    continue;
                }

                String mobile = bean.getMobile();
                if (!TextUtils.isEmpty(mobile) && mobile.contains(filter)) {
                    beans.add(bean);
                }
            }
            indexLiveData.setValue(null);
            fansLiveData.setValue(beans);
        } else {
            indexLiveData.setValue(null);
            fansLiveData.setValue(allFans);
        }
    }

    /**
     * 更新fans
     *
     * @param selected 返回值
     */
    void updateFans(FansBean selected) {
        // An empty id skips the update. Otherwise allFans, the date list and the pinyin list are
        // tried in that order, and the first one holding the id ends the search.
        String id = selected.getId();
        if (TextUtils.isEmpty(id)) return;

        if (updateCustomer(selected, id, allFans)) return;
        if (updateCustomer(selected, id, attentionFans)) return;
        updateCustomer(selected, id, newFans);
    }

    void loadFocusCount(Context context, ValueConsumer<FocusCountBean> consumer) {
        // Results go only to the consumer and a null consumer drops them; error messages show only
        // when a context is given.
        focusCountApi.loadFocusCount(new ResultCallback<FocusCountBean>() {

            @Override
            public void onSuccess(FocusCountBean data) {
                if (consumer != null) {
                    consumer.accept(data);
                }
            }

            @Override
            public void onError(String message) {
                if (context != null) {
                    ToastDialog.showMessage(context, message);
                }
            }
        });
    }
}
