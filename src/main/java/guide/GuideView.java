/*
 * onLayout works out where the target sits inside this overlay, sizes the hole from it and places
 * the text column above the hole when the target is in the lower half, below it otherwise. onDraw
 * then paints the dim layer and clears the hole. The children are drawn after onDraw, so the texts
 * and close icon stay on top of the dim. A tap anywhere but the icon calls onNext; the icon calls
 * onClose.
 */
package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The overlay of one guide item: the screen dimmed in the item's colour with a round hole over the
 * target view, the title and description above or below it, and the close icon at the top.
 */
public class GuideView extends FrameLayout {

    /** Where the texts stand relative to the target. */
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    public final GuideItem item;
    public Position position = Position.BOTTOM;
    private final Paint dimPaint = new Paint();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private final LinearLayout textBox;
    private final float density;

    public GuideView(Context context, GuideItem item, final Runnable onNext, final Runnable onClose) {
        super(context);
        this.item = item;
        density = getResources().getDisplayMetrics().density;
        // ViewGroups skip onDraw by default; without this the dim layer and the hole would never
        // be drawn.
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext.run();
            }
        });
        // Keeps the item's RGB and forces alpha 0xE0, e.g. the default 0xFF000000 becomes
        // 0xE0000000, black at about 88% opacity.
        dimPaint.setColor((item.backgroundColor & 0x00FFFFFF) | 0xE0000000);
        // CLEAR erases every pixel it covers, which cuts the hole out of the dim colour.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * density);
        textBox.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(item.primaryText);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView description = new TextView(context);
        description.setText(item.secondaryText);
        description.setTextColor(Color.WHITE);
        description.setTextSize(16);
        textBox.addView(title);
        textBox.addView(description);
        addView(textBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView close = new ImageView(context);
        close.setImageDrawable(item.icon);
        close.setContentDescription("close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.run();
            }
        });
        int size = (int) (48 * density);
        LayoutParams closeParams = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        closeParams.setMargins(pad, pad, pad, pad);
        addView(close, closeParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = item.target;
        // With no target, a hidden one, or one not laid out yet (width 0), the hole is cleared and
        // the text is centred vertically.
        if (target == null || !target.isShown() || target.getWidth() == 0) {
            targetRect.setEmpty();
            textBox.setTranslationY((getHeight() - textBox.getHeight()) / 2f);
            return;
        }
        int[] own = new int[2];
        int[] loc = new int[2];
        // Both locations are in window coordinates, so their difference is the target's offset
        // inside this overlay; e.g. an overlay at (0, 0) and a 200x100 target at (100, 900) give
        // the rect 100,900 to 300,1000.
        getLocationInWindow(own);
        target.getLocationInWindow(loc);
        targetRect.set(loc[0] - own[0], loc[1] - own[1], loc[0] - own[0] + target.getWidth(),
                loc[1] - own[1] + target.getHeight());
        float radius = holeRadius();
        // With height 2000, a centre at y 1500, radius 108 and a 300 px text box, the text goes
        // above the hole at 1500 - 108 - 300 = 1092, clamped at 0; a centre at 400 puts it below
        // at 508.
        if (targetRect.centerY() > getHeight() / 2) {
            position = Position.TOP;
            textBox.setTranslationY(Math.max(0f, targetRect.centerY() - radius - textBox.getHeight()));
        } else {
            position = Position.BOTTOM;
            textBox.setTranslationY(targetRect.centerY() + radius);
        }
    }

    /**
     * Half the longer side plus 8 dp, so the circle reaches past the middle of every side; e.g. a
     * 200x100 px target at density 1 gives 100 + 8 = 108.
     */
    private float holeRadius() {
        return Math.max(targetRect.width(), targetRect.height()) / 2f + 8 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer makes CLEAR wipe only the dim colour drawn into it, not the window
        // content below; restoreToCount then composites the layer back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (!targetRect.isEmpty()) {
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), holeRadius(), holePaint);
        }
        canvas.restoreToCount(layer);
    }
}
