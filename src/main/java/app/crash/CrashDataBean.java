/*
 * Carries one crash report: the report text in message, the sender label in nick, and the
 * screenshot path, which stays empty when no screenshot was taken. toString prints all three
 * fields. The constructor takes nick first, then the content that becomes message.
 */
package app.crash;

import com.welbelor.jdxs.bean.base.BaseBean;

public class CrashDataBean extends BaseBean {

    public String message;
    public String nick;
    public String imagePath;

    public CrashDataBean(String nick, String content, String imagePath) {
        this.message = content;
        this.nick = nick;
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "CrashDataBean{" +
                "message='" + message + '\'' +
                ", nick='" + nick + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
