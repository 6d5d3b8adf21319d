/*
 * attach copies every stream URI into the intent's ClipData and adds the read grant. clear undoes
 * this by removing the ClipData and both URI grant flags.
 */
package sharing;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Mirrors a share intent's streams into its ClipData, so the read grant reaches the target app.
 */
public final class ShareClipData {

    private ShareClipData() {
    }

    public static void attach(Intent intent, List<Uri> streams) {
        ClipData clip = new ClipData(null, new String[]{intent.getType() != null ? intent.getType() : "*/*"}, new ClipData.Item(streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clip.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void clear(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }
}
