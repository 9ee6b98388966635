/*
 * Returns twenty fans per call with random uppercase nicknames. The nickname and the pinyin share
 * one generated string.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RandomUtil;
import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.fans.FansResponse;

import java.util.ArrayList;
import java.util.List;

public class FansListProvider extends MockApiHandler<FansResponse> {
    @Override
    protected FansResponse createData() {
        FansResponse fansResponse = markSuccess(new FansResponse());
        List<FansBean> fansBeanList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            FansBean fansBean = new FansBean();
            fansBean.setAvatar("http://seopic.699pic.com/photo/40010/" + (i + 2000) + ".jpg_wh1200.jpg");
            fansBean.setCustomerName("往来单位名称"+i);
            fansBean.setMobile("18912345678");
            // The new-follower flag alternates 0 and 1 by index.
            fansBean.setNewConcerns(i%2);
            // random uppercase nickname; its first letter is the pinyin initial
            StringBuilder builder = new StringBuilder();
            // For a draw in [0,1) this gives a length of 0 to 9. At 0 the nickname and pinyin are
            // empty and no pinyin initial is set.
            int length = (int)(RandomUtil.nextDouble()*10000)%10;
            for (int j = 0; j < length; j++) {
                // Maps the draw to 'A' to 'Z': 0.12345 gives 1234, 1234 % 26 is 12, and 65 + 12 is
                // 'M'.
                char c = (char) ((int) (RandomUtil.nextDouble() * 10000) % 26 + 65);
                builder.append(c);
                if (j==0){
                    fansBean.setPinyinInitial(builder.toString());
                }
            }
            fansBean.setNickName(builder.toString());
            fansBean.setPinyin(builder.toString());
            fansBeanList.add(fansBean);
        }
        fansResponse.setData(fansBeanList);
        return fansResponse;
    }
}
