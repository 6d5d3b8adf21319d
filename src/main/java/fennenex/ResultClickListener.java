/*
 * Click handler for the result buttons of the completion screen. Action 0 navigates to the video
 * player with the result path, and any other action shares the file through a share intent. Which
 * action a listener takes is fixed by the constructor that built it.
 */
package fennenex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import androidx.navigation.fragment.NavHostFragment;

import sharing.ShareClipData;
import sharing.ShareIntentBuilder;

import id.lanmevia.vpnplus.ui.videoCompressor.fenneNex.FenneNexFragment;

import java.io.File;
import java.util.ArrayList;

public final class ResultClickListener implements View.OnClickListener {
   // 0 opens the result in the video player, any other value shares it.
   public final int action;
   public final String resultPath;
   public final FenneNexFragment fragment;

   /**
    * Parameter order picks the action: path first gives 0, fragment first gives 1.
    */
   public ResultClickListener(String resultPath, FenneNexFragment fragment) {
      this.action = 0;
      this.resultPath = resultPath;
      this.fragment = fragment;
   }

   public ResultClickListener(FenneNexFragment fragment, String resultPath) {
      this.action = 1;
      this.resultPath = resultPath;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         // An empty path skips navigation, which the directions constructor would otherwise
         // accept.
         if (this.resultPath.length() > 0) {
            ActionFenneNexFragmentToVideoPlayerFragment directions = new ActionFenneNexFragmentToVideoPlayerFragment(this.resultPath);
            NavHostFragment.findNavController(this.fragment).navigate(directions);
         }
         break;
      default:
         // Builds a share intent for the compressed video.
         Context context = this.fragment.requireContext();
         File file = new File(this.resultPath);
         // Turns the file path into a content URI under the given authority, so the receiving app
         // reads the file through the provider rather than by its raw path.
         Uri uri = FileProvider.getUriForFile(context, "id.lanmevia.vpnplus", file);
         ShareIntentBuilder builder = new ShareIntentBuilder(this.fragment.requireActivity());
         builder.streams = null;
         if (uri != null) {
            builder.streams = new ArrayList<>();
            builder.streams.add(uri);
         }
         builder.intent.setType("video/*");
         ArrayList<Uri> streams = builder.streams;
         // One URI takes the SEND branch and becomes EXTRA_STREAM; a longer list would take
         // SEND_MULTIPLE with the whole list.
         if (streams == null || streams.size() <= 1) {
            builder.intent.setAction("android.intent.action.SEND");
            ArrayList<Uri> singleStream = builder.streams;
            if (singleStream == null || singleStream.isEmpty()) {
               builder.intent.removeExtra("android.intent.extra.STREAM");
               ShareClipData.clear(builder.intent);
            } else {
               builder.intent.putExtra("android.intent.extra.STREAM", builder.streams.get(0));
               ShareClipData.attach(builder.intent, builder.streams);
            }
         } else {
            builder.intent.setAction("android.intent.action.SEND_MULTIPLE");
            builder.intent.putParcelableArrayListExtra("android.intent.extra.STREAM", builder.streams);
            ShareClipData.attach(builder.intent, builder.streams);
         }
         // The action is set to SEND again and the URI is also set as data. The read-grant flag
         // lets the receiver open the content URI, and the intent starts directly, with no
         // chooser.
         Intent intent = builder.intent.setAction("android.intent.action.SEND").setDataAndType(uri, "video/*")
                 .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         this.fragment.startActivity(intent);
      }

   }
}
