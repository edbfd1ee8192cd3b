/*
 * A vertical three-position slider drawn from three bitmaps scaled to 75% width and 70% height.
 * Presses count only on the knob. MOVE drags the knob through dragY, and UP snaps knobY to the top
 * (sos), middle (on) or bottom (off) according to the release position, then reports the mode to
 * the ModeListener and the checked state to the OnChangedListener. onDraw keeps the knob inside
 * the track and draws a glow below it except at the bottom position. The owner sets the mode
 * listener before dispatchMode and calls recycleBitmaps at teardown.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchButton extends View implements View.OnTouchListener {
    //图片
    private Bitmap trackSource,trackBitmap;					//轨道图片
    /**
     * The unscaled sources are kept; onDraw uses the unscaled knob height to offset the glow.
     */
    private Bitmap knobSource,knobBitmap;					//按钮图片
    private Bitmap glowSource,glowBitmap;

    /**
     * True only between the first MOVE and UP or CANCEL; onDraw then follows dragY instead of knobY.
     */
    private boolean dragging=false;						//滑块滚动标志
    /**
     * Read only for the top (sos) position, where y is exactly 0.
     */
    private boolean showGlow = true;

    private boolean tracking=false;						//按下开关范围标志
    /**
     * Set by MOVE and cleared on UP or CANCEL; an UP with no MOVE before it leaves the mode
     * unchanged.
     */
    private boolean moving=false;							//滑菜开关范围标志
    /**
     * False only when the knob rests at the bottom (off), so sos counts as checked.
     */
    private boolean checked=false;						//开关按钮状态

    /**
     * Set in onLayout; used to centre the bitmaps and for hit testing.
     */
    int width,height;							//控件画布大小
    /**
     * Resting top of the knob in view pixels: 0 for sos, half of (track height minus knob height)
     * for on, and track height minus knob height for off.
     */
    private float knobY;					//滑杆Y坐标
    /**
     * downY is where the press began; dragY is the knob top that keeps the finger's offset within
     * the knob.
     */
    private float downY,dragY;					//点击屏幕位置Y坐标

    Canvas canvas = new Canvas();						//画布类
    Paint paint = new Paint();

    int activePointer = -1;					//当前触摸的活动手指（只对多点触控有效）

    private OnChangedListener changeListener;			//定义监听接口
    private ModeListener modeListener;			//定义监听接口

    /**
     * Stored only by the two-argument constructor and cleared by recycleBitmaps.
     */
    private Context context;


    public SwitchButton(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        //载入图片
        loadBitmaps();
    }

    public SwitchButton(Context context) {
        super(context);
        //载入图片
        loadBitmaps();
    }

    /**
     * Recycles only the scaled copies; onDraw would then use recycled bitmaps, so this belongs at
     * teardown, as in StartActivity.onDestroy.
     */
    public void recycleBitmaps() {
        if (trackBitmap != null) trackBitmap.recycle();
        if (knobBitmap != null) knobBitmap.recycle();
        if (glowBitmap != null) glowBitmap.recycle();
        if (context != null) context = null;
    }


    /**
     * A null listener leaves the current one in place.
     */
    public void setModeListener(ModeListener listener) {
        if (listener != null) modeListener = listener;
    }


    /**
     * Called from both constructors. The matrix scales x by 0.75 and y by 0.7, so a 200×400 track
     * becomes 150×280. The view also registers itself as its own touch listener.
     */
    public void loadBitmaps(){
        //获得bitmap
        trackSource = BitmapFactory.decodeResource(getResources(), R.drawable.bottombar);
        knobSource = BitmapFactory.decodeResource(getResources(), R.drawable.switcher_light);
        glowSource = BitmapFactory.decodeResource(getResources(), R.drawable.light_shadow);

        //调整图片比例
        Matrix matrix13 = new Matrix();
        matrix13.postScale(0.75f, 0.7f);

        trackBitmap = Bitmap.createBitmap(trackSource,0,0,trackSource.getWidth(),trackSource.getHeight(),matrix13,true);
        knobBitmap = Bitmap.createBitmap(knobSource,0,0,knobSource.getWidth(),knobSource.getHeight(),matrix13,true);
        glowBitmap = Bitmap.createBitmap(glowSource,0,0,glowSource.getWidth(),glowSource.getHeight(),matrix13,true);

        //为开关设置触摸事件
        setOnTouchListener(this);
    }

    /**
     * dispatch on mode for the first time.
     */
    public void dispatchMode() {
        // Reports on without moving the knob, which already sits at the middle after
        // setChecked(true).
        if (modeListener != null) modeListener.onModeChanged("on");
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float y = knobY;					//获得开关位置

        Paint paint = new Paint();

        //将图片画到画布上,轨道,因为轨道在最底层，所以应该最先被画出。
        canvas.drawBitmap(trackBitmap , width/2 - trackBitmap.getWidth()/2 ,0, paint);

        // While dragging, the knob follows dragY, and past the track end it is pinned. The clamp
        // below then keeps the whole knob inside the track: with a 280 track and a 60 knob, a
        // dragY of 300 gives 250, then 220.
        if(dragging){
            if(dragY >= trackBitmap.getHeight()){
                y = trackBitmap.getHeight()-knobBitmap.getHeight()/2; //保证按钮卡主，到达轨道底部无法继续下滑
            } else {
                y = dragY;
            }
        }

        if(y < 0){													//保证按钮第一次画固定，最小不能小于0，否则会飞出去
            y = 0;
        }  else if(y > trackBitmap.getHeight() - knobBitmap.getHeight()){
            y = trackBitmap.getHeight() - knobBitmap.getHeight();
        }

        //将图片画到画布上,滑块
        canvas.drawBitmap(knobBitmap ,(width-knobBitmap.getWidth())/2,y,paint);
        // The glow is drawn a ninth of the unscaled knob height below the knob top at every
        // position except the bottom; at exactly 0 it also needs showGlow.
        if (y != trackBitmap.getHeight()-knobBitmap.getHeight() && y > 0) {
            canvas.drawBitmap(glowBitmap, (width-glowBitmap.getWidth())/2, y+knobSource.getHeight()/9, paint);
        } else if (y == 0 && showGlow){
            canvas.drawBitmap(glowBitmap, (width-glowBitmap.getWidth())/2, y+knobSource.getHeight()/9, paint);
        }
    }

    //获得当前控件画布大小
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

    public boolean onTouch(View v,MotionEvent event) {
        // Zones are measured from the track top using integer division. A 280-high track gives
        // smallMode 115 (280/12 = 23, times 5), middleMode 93, halfMode 140 and highMode 186.
        int smallMode = trackBitmap.getHeight()/12*5;
        int middleMode = trackBitmap.getHeight()/3;
        int halfMode = trackBitmap.getHeight()/2;
        int highMode = trackBitmap.getHeight()/3*2;

        int buttomMode = trackBitmap.getHeight()-knobBitmap.getHeight();

        switch(event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // touches outside the knob are not handled
                if(event.getX()<(width - trackBitmap.getWidth())/2 || event.getX()>(width + trackBitmap.getWidth())/2){
                    return false;
                }else if(event.getY() < knobY || event.getY() > knobY+knobBitmap.getHeight()){
                    return false;
                }
                downY = event.getY();				//获得按下坐标

                if(changeListener!=null){
                    // Reports the current state on every knob press, before any mode change.
                    changeListener.onCheckedChanged(SwitchButton.this, checked);	//对外提供一个借口方法
                }
                break;

            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moving = true;
                // Keeps the finger's offset within the knob: pressed at 120 with the knob at 110,
                // moving to 150 gives dragY 140.
                dragY=event.getY()-(downY-knobY);
                break;

            case MotionEvent.ACTION_UP:		//开关放开
                dragging = false;

                if(moving){
                    // The first matching zone wins. sos needs both the knob top and the finger at
                    // or above smallMode, so with a 280 track a release at 100 with dragY 90 is
                    // sos even though 100 lies in the on range. off also catches any dragY at or
                    // beyond smallMode, for example a finger at 50 with dragY 130.
                    if(dragY<=smallMode && event.getY()<=smallMode){
                        knobY = 0;
                        if (modeListener != null) modeListener.onModeChanged("sos");
                    } else if(event.getY()>middleMode && event.getY()<=halfMode){
                        // buttomMode/2 is integer division, for example 220/2 = 110, the same spot
                        // that setChecked(true) uses.
                        knobY = buttomMode/2;
                        if (modeListener != null) modeListener.onModeChanged("on");
                    } else if(event.getY()>halfMode && event.getY()<=highMode){
                        knobY = buttomMode/2;
                        if (modeListener != null) modeListener.onModeChanged("on");
                    } else if((event.getY()>=middleMode*2 && event.getY()<=trackBitmap.getHeight()) || (dragY>=smallMode) ){
                        knobY = buttomMode;
                        if (modeListener != null) modeListener.onModeChanged("off");
                    }

                    checked = knobY != buttomMode;
                    if(changeListener!=null){
                        changeListener.onCheckedChanged(SwitchButton.this, checked);	//对外提供一个借口方法
                    }
                }
                moving = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moving = false;
                break;
        }
        // Every event that gets past the press check redraws and is consumed here.
        invalidate();			//重新绘制画布
        return true;			//记得把事件处理掉返回true
    }

    /**
     * Places the knob without notifying any listener and depends on the bitmaps loaded in the
     * constructor; with a 280 track and a 60 knob it gives 110 for on and 220 for off.
     */
    public void setChecked(boolean check){
        if(check){
            knobY = (trackBitmap.getHeight()-knobBitmap.getHeight())/2;
        } else {
            knobY = trackBitmap.getHeight()-knobBitmap.getHeight();
        }
        checked = check;
    }

    public void setOnChangedListener(OnChangedListener listener){
        changeListener=listener;
    }

    /**
     * interface for changed
     */
    public interface OnChangedListener {
        /**
         * Fired on every knob press and again after a drag release.
         */
        public abstract void onCheckedChanged(SwitchButton switchButton, boolean checkState);
    }

    public interface ModeListener {
        /**
         * Receives "on", "off" or "sos".
         */
        public abstract void onModeChanged(String mode);
    }
}
