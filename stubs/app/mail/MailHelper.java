// Stand-in for the app's mail sender (crash reports and feedback go out by mail to the developer's
// mailbox, a server that can't be had here), written from the project's calls: it logs what would
// be sent and sends nothing.
package app.mail;

import java.util.List;

import app.config.Logger;
import app.crash.CrashDataBean;

public class MailHelper {

    public static void sendFromConfig(CrashDataBean data) {
        Logger.infoWithTag("MailHelper", "not sent: " + data);
    }

    public static void sendWithAttachments(String subject, String content, String nick, List<String> attachments) {
        Logger.infoWithTag("MailHelper", "not sent: " + subject + " (" + attachments.size() + " attachments)");
    }
}
