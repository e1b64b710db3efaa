/*
 * Square custom view for picking a color, holding the choice as an HSV array. The centre disc
 * picks hue by angle and saturation by distance, the right half ring picks value by angle from top
 * (0) to bottom (1), and the left half ring shows the current color. onSizeChanged derives the
 * radii, the hue wheel bitmap and both ring paths from the width, and onDraw depends on them
 * having been built. onTouchEvent and setColor update hsv and then invalidate to repaint. Save and
 * restore carry hsv in a Bundle.
 */
package com.elvilin.logic.independence.profile.maker.colorChooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
	
	private static final int strokeWidth = 2;	
	private static final int markerInset = 5;
	private static final int gapSize = 10;
	private static final int ringPadding = 4;
	
	private Bitmap wheelBitmap; //Hue wheel image, built once per size change
	/**
	 * Rotates the sat-val sweep gradient by 270 degrees so that it starts at the top of the view
	 * instead of the right.
	 */
	private Matrix rotationMatrix;
	
	/**
	 * Left half ring, filled with the selected color.
	 */
	private Path colorRingPath;
	/**
	 * Right half ring, painted with the black-to-color sweep.
	 */
	private Path svPath;
	/**
	 * Reused path for the value marker triangle, rebuilt on every draw.
	 */
	private Path indicatorPath;
	private RectF outerRect;
	private RectF innerRect;
	private RectF selectorRect;
	private Paint satValPaint;
	private Paint huePaint;
	private Paint selectorPaint;
	private Paint indicatorPaint;
	private Paint fillPaint;
	private Paint ringPaint;
	
	/**
	 * Radii nest outward as hueRadius < innerRadius < outerRadius, and all are set in
	 * onSizeChanged.
	 */
	private int outerRadius;
	private int innerRadius;
	private int hueRadius;
	private int hueRingWidth,padding,triangleSize,gap;
	
	/**
	 * Selected color as hue in degrees 0-360, then saturation and value in 0-1; the initial value
	 * is white.
	 */
	private float [] hsv = {0f, 0f, 1f};

	public ColorPicker(Context context) {
		super(context);
		initPaints();
	}
	
	public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}	
	
	/**
	 * Draws the hue disc as a 13-stop sweep, with hue 180 at angle 0 rising by 30 per stop
	 * clockwise, covered by a radial fade from opaque white at the centre to transparent at
	 * hueRadius, so saturation grows with distance. It reads hueRadius, so that field must be set
	 * before this is called.
	 */
	private Bitmap createWheelBitmap(int width, int height) {
		Bitmap retBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		final int[] cols = new int[13];
		float [] color = {0, 1, 1};
	  for (int i = 0; i < cols.length; i++) {
	  	color[0] = (i*30 + 180)%360;
	  	cols[i] = Color.HSVToColor(color);
	  }
	  // Ending the sweep on the first color closes the circle at angle 0; i=12 already gives
	  // 540%360 = 180.
	  cols[cols.length-1] = cols[0];
    
    final SweepGradient steps = new SweepGradient(width/2, height/2, cols, null);
    final RadialGradient centers = new RadialGradient(width/2, height/2, hueRadius, Color.WHITE, 0x00ffffff, Shader.TileMode.CLAMP);
    final ComposeShader shader = new ComposeShader(steps, centers, PorterDuff.Mode.SRC_OVER);
    
    huePaint.setShader(shader);
    
    Canvas cv = new Canvas(retBitmap);
    cv.drawCircle(width/2, height/2, hueRadius, huePaint);
		
    return retBitmap;
	}
	
	private void initPaints() {
		selectorPaint = new Paint();
		selectorPaint.setStyle(Paint.Style.STROKE);
		selectorPaint.setStrokeWidth(strokeWidth);
		selectorPaint.setARGB(128, 0, 0, 0);
		
		indicatorPaint = new Paint();
		indicatorPaint.setStyle(Paint.Style.STROKE);
		indicatorPaint.setStrokeWidth(strokeWidth);
		
		fillPaint = new Paint();
		
		huePaint = new Paint();
    huePaint.setAntiAlias(true);
    huePaint.setDither(true);

    satValPaint = new Paint();
    satValPaint.setAntiAlias(true);
    satValPaint.setDither(true);
    
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
    
    colorRingPath = new Path();
    svPath = new Path();
    indicatorPath = new Path();
    
    outerRect = new RectF();
    innerRect = new RectF();
    selectorRect = new RectF();
	}
	
  private void drawValueTriangle(Canvas c) {
  	int cx = getWidth()/2;
  	int cy = getHeight()/2;
  	// Same angle mapping as in onDraw: value 0 points straight up, 0.5 points right and 1 points
  	// down.
  	double rad1 = (hsv[2]-0.5f)*Math.PI;
  	// The tip sits on outerRadius, and the two base corners sit a small fixed angle either side of
  	// it, triangleSize further out.
  	double rad2 = rad1+0.032724923474893676;
  	double rad3 = rad1-0.032724923474893676;
  	
  	double ct1 = Math.cos(rad1)*(outerRadius), st1 = Math.sin(rad1)*(outerRadius);
  	double ct2 = Math.cos(rad2)*(outerRadius+triangleSize), st2 = Math.sin(rad2)*(outerRadius+triangleSize);
  	double ct3 = Math.cos(rad3)*(outerRadius+triangleSize), st3 = Math.sin(rad3)*(outerRadius+triangleSize);
  	
  	indicatorPath.reset();
  	indicatorPath.moveTo((float)ct1+cx, (float)st1+cy);
  	indicatorPath.lineTo((float)ct2+cx, (float)st2+cy);
  	indicatorPath.lineTo((float)ct3+cx, (float)st3+cy);
  	indicatorPath.lineTo((float)ct1+cx, (float)st1+cy);
  	
  	// The triangle is filled with the current color and then outlined in black; the style is set
  	// back to FILL here because the previous call left it as STROKE.
  	fillPaint.setColor(Color.HSVToColor(hsv));
  	fillPaint.setStyle(Paint.Style.FILL);
  	
  	c.drawPath(indicatorPath, fillPaint);
  	fillPaint.setStyle(Paint.Style.STROKE);
  	fillPaint.setStrokeJoin(Paint.Join.ROUND);
  	fillPaint.setColor(Color.BLACK);
  	
  	c.drawPath(indicatorPath, fillPaint);
  }
  
  /**
   * Builds an opaque ARGB int from hsv.
   */
  public int getColor() {
  	return Color.HSVToColor(hsv);
  }
	
	@Override
	protected void onDraw(Canvas canvas) {
		int center_x = getWidth()/2;
		int center_y = getHeight()/2;
		
		//Draw the hue wheel
		canvas.drawBitmap(wheelBitmap, center_x - hueRadius, center_y - hueRadius, null);    	
    
    /*Draw the selected color ring*/
    ringPaint.setColor(Color.HSVToColor(hsv));
    
    // ringPaint uses the default fill style, so the whole left half ring takes the current color.
    canvas.drawPath(colorRingPath, ringPaint);
    
    /*Draw the SAT-VAL arc with a rotated sweep shader*/
    float[] tempColor = {hsv[0], hsv[1], 1.0f};
    // A full-value copy of the current hue and saturation, so the right ring runs from black at
    // the top to that color at the bottom; white falls at the end of the sweep, outside the right
    // half.
    int [] tempColors = {Color.BLACK, Color.HSVToColor(tempColor), Color.WHITE};
    SweepGradient satVal = new SweepGradient(center_x, center_y, tempColors, null);
    // Without this rotation the black stop would begin at the right edge instead of the top.
    satVal.setLocalMatrix(rotationMatrix);
    
    satValPaint.setShader(satVal);
    
    canvas.drawPath(svPath, satValPaint);
    
    /*Draw the selection marker on the hue wheel*/
		float rad = (float)Math.toRadians(hsv[0]);
		// Inverse of the touch mapping, with the angle negated so that hue 180 points right and
		// saturation scales the distance; for example, hsv {180,1,v} puts the marker hueRadius to
		// the right of centre.
		int x = (int)(-Math.cos(rad) * hsv[1] * hueRadius) + center_x;
		int y = (int)(-Math.sin(rad) * hsv[1] * hueRadius) + center_y;
		
		// The marker scales with the wheel; for example, hueRadius 116 gives a diameter of 8.7 px.
		float markerWidth = 0.075f*hueRadius;
		float markerHeight = markerWidth;
		
		int cornerx = (int)(x-markerWidth/2);
		int cornery = (int)(y-markerHeight/2);
		
		selectorRect.set(cornerx, cornery, cornerx + markerWidth, cornery + markerHeight);
		canvas.drawOval(selectorRect, selectorPaint);
		
		/*Draw the value marker on the outer ring*/
		float[] lineColor = {0,0,1-hsv[2]};
		// The line's gray is the inverse of value so it stands out: black when v=1, white when
		// v=0.
		indicatorPaint.setColor(Color.HSVToColor(lineColor));
		
		double valueRad = (hsv[2]-0.5f)*Math.PI;
		float fcx = (float)Math.cos(valueRad);
		float fst = (float)Math.sin(valueRad);
		canvas.drawLine(fcx*innerRadius+center_x, fst*innerRadius+center_y, fcx*outerRadius+center_x, fst*outerRadius+center_y, indicatorPaint);
		/*Draw the triangle outline around it*/
		if (triangleSize>0) {
			// Skipped when triangleSize is 0, which happens for widths under 25 px.
			drawValueTriangle(canvas);
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Makes the view square using the smaller of the two spec sizes; the spec modes are
		// ignored.
		int finalDims = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(finalDims, finalDims);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      
      // Keys match onSaveInstanceState; state of any other type goes straight to the superclass.
      hsv = bundle.getFloatArray("color");
      
      super.onRestoreInstanceState(bundle.getParcelable("super"));
    } else {
    	super.onRestoreInstanceState(state);
    }
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle out = new Bundle();
		out.putFloatArray("color", hsv);
		// The parent's state is nested under "super" so that restore can unwrap it.
		out.putParcelable("super", super.onSaveInstanceState());
		return out;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		int center_x = width/2;
		int center_y = height/2;
		
		// Every size is a percentage of width: for width 400, ring 20, padding 8, triangle 16 and
		// gap 40 give outerRadius 176, innerRadius 136, hueRadius 116 and a 232 px wheel bitmap.
		hueRingWidth = width*5/100;
		padding = width*2/100;
		triangleSize = width*4/100;
		gap = width*10/100;
		
		// Leaves room outside outerRadius for the padding and the triangle marker.
		outerRadius = width/2-padding-triangleSize;
		innerRadius = outerRadius-gap;
		hueRadius = innerRadius-hueRingWidth;
		
		outerRect.set(center_x - outerRadius, center_y - outerRadius, center_x + outerRadius, center_y + outerRadius);
		innerRect.set(center_x - innerRadius, center_y - innerRadius, center_x + innerRadius, center_y + innerRadius);
		
		wheelBitmap = createWheelBitmap(hueRadius*2, hueRadius*2);
		
		rotationMatrix = new Matrix();
		rotationMatrix.preRotate(270, width/2,height/2);
		
		colorRingPath.reset();
		// Left half ring: the outer arc runs counter-clockwise from top to bottom, then the inner
		// arc returns to the top.
		colorRingPath.arcTo(outerRect, 270, -180);
		colorRingPath.arcTo(innerRect, 90, 180);
		
		svPath.reset();
		// Right half ring: the outer arc runs clockwise from top to bottom, then the inner arc
		// returns.
		svPath.arcTo(outerRect, 270, 180);
		svPath.arcTo(innerRect, 90, -180);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only down and move events change the color; up and every other action go to the
		// superclass.
		switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
          int x = (int) event.getX();
          int y = (int) event.getY();

          int cx = x - getWidth() / 2;
          int cy = y - getHeight() / 2;
          double d = Math.sqrt(cx * cx + cy * cy);

          // Inside the disc, hue is the touch angle shifted by 180 to match the wheel bitmap, and
          // saturation is the distance clamped to 0-1.
          if (d <= hueRadius) {
            hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180f);
            hsv[1] = Math.max(0f, Math.min(1f, (float) (d / hueRadius)));
            
            invalidate();
          } else if ((x >= getWidth()/2 && d >= innerRadius) ) {
          	hsv[2] = (float)Math.max(0,Math.min(1,Math.atan2(cy, cx) / Math.PI + 0.5));
          	
          	invalidate();
          } 

          return true;

      default:
          return super.onTouchEvent(event);
		}
	}

	/**
	 * Overwrites hsv in place from an ARGB int; alpha is not kept, because getColor always
	 * rebuilds an opaque color.
	 */
	public void setColor(int color) {
		Color.colorToHSV(color, hsv);
		invalidate();
	}
}
