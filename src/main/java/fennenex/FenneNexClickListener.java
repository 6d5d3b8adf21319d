package fennenex;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import id.lanmevia.vpnplus.ui.videoCompressor.fenneNex.FenneNexFragment;

public final class FenneNexClickListener implements View.OnClickListener {
   // Selects which button of the completion screen this listener serves.
   public final int action;
   public final FenneNexFragment fragment;

   public FenneNexClickListener(FenneNexFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Action 0 finishes the host, 1 shows where the file was saved, and any other value shows a
    * fixed notice.
    */
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         this.fragment.requireActivity().finish();
         break;
      case 1:
         // From API 30 the message names the folder under Movies that VideoSaver uses.
         Toast.makeText(this.fragment.requireContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "File tersimpan di /Movies/Compressa" : "File tersimpan di /Compressa", Toast.LENGTH_SHORT).show();
         break;
      default:
         Toast.makeText(this.fragment.requireContext(), "Fitur ini akan segera hadir", Toast.LENGTH_SHORT).show();
      }

   }
}
