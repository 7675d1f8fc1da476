/*
 * A layer that draws a supplied texture id as a quad whose size is the layer size times a per-axis
 * scale, centred in the pad. setTextureId stores the id and marks it pending; renderFrame then
 * renders it as input and sets skipFrame, and drawLayer draws the layer output. When layoutByUser
 * is set, drawLayer clears the pending mark and uses skipFrame to drop the draw that follows a
 * render. resize dereferences drawer without a check, so createRenderer must run first, and resize
 * releases any thread blocked in waitForInit.
 */
package com.lansosdk.box;

import android.opengl.Matrix;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 子图层, 通常结合{@link TextureLayer}一起使用.
 */
public class SubLayer extends Layer {
	/**
	 * Guards the frameReady handoff: resize() sets it and notifies, waitForInit() waits for it
	 * unless it is already set.
	 */
	final private Object lock = new Object();
	/**
	 * Only read back through isUseMainFilter; the one-argument constructor leaves it false.
	 */
	private boolean useMainFilter = false;

	/**
	 * Stays all zeros until resize fills it with a pad-sized orthographic projection.
	 */
	private float[] projectionMatrix = new float[16];
	private float[] identityMatrix = TextureUploader.IDENTITY_MATRIX;
	private volatile boolean frameReady = false;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	/**
	 * Set by setTextureId and cleared only in drawLayer, and there only when layoutByUser is set.
	 */
	private AtomicBoolean hasPendingTexture = new AtomicBoolean(false);
	private int textureId;
	private boolean enabled = true;
	/**
	 * Set after every render in renderFrame; drawLayer reads and clears it only when layoutByUser
	 * is set.
	 */
	private AtomicBoolean skipFrame = new AtomicBoolean(false);
	private AtomicBoolean layoutByUser = new AtomicBoolean(false);

	protected SubLayer(int width, int height) {
		super(width, height, null, DrawPadUpdateMode.AUTO_FLUSH);
		useMainFilter = false;
	}

	protected SubLayer(int width, int height, boolean useMainFilter) {
		super(width, height, null, DrawPadUpdateMode.AUTO_FLUSH);
		this.useMainFilter = useMainFilter;
	}

	/**
	 * Runs the base initLayer and then centres the quad in the pad, e.g. a 720x1280 pad puts it at
	 * (360, 640); returns the base id.
	 */
	protected final int createRenderer(VertexArray vertexArray) {
		int id = super.initLayer();
		drawer = new ShapeDrawer(vertexArray);
		drawer.setPosition(padWidth / 2f, padHeight / 2f);
		return id;
	}

	protected final boolean isUseMainFilter() {
		return useMainFilter;
	}

	@Override
	protected final void renderFrame() {
		if (!enabled) {
			return;
		}

		// Nothing is rendered until a texture id has been supplied; without layoutByUser the flag
		// is never cleared, so every later frame renders the same id again.
		if (hasPendingTexture.get()) {
			setInputTexture(textureId);
			super.renderFrame();
			skipFrame.set(true);
		}
	}

	protected final void resize(int width, int height) { // 如果长度有变化,则需要重新设定..
		layerWidth = width;
		layerHeight = height;

		// The stored scale is reapplied, so a scale set earlier survives a resize, e.g. 400x300 at
		// scale 0.5 gives a 200x150 quad.
		drawer.setSize(layerWidth * scaleX, layerHeight * scaleY);

		Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0, padHeight, -1f, 1f);
		super.applyLayout();

		// notify wakes one thread waiting in waitForInit; frameReady stays true so later waits
		// return at once.
		synchronized (lock) {
			frameReady = true;
			lock.notify();
		}
	}

	@Override
	protected final void drawLayer() {
		if (!enabled) {
			return;
		}

		// With user layout, a texture consumed here is not rendered again until setTextureId is
		// called, and the draw right after a render is skipped once.
		if (layoutByUser.get()) {
			if (hasPendingTexture.get()) {
				hasPendingTexture.set(false);
			}
			if (skipFrame.get()) {
				skipFrame.set(false);
				return;
			}
		}

		if (drawer != null && isVisible()) {
			drawer.drawTexture(drawTarget, getLayerOutput(), projectionMatrix, identityMatrix);
		}
	}

	/**
	 * Only records the id; the texture is used at the next renderFrame.
	 */
	protected final void setTextureId(int textureId) {
		this.textureId = textureId;
		hasPendingTexture.set(true);
	}

	@Override
	protected final void release() {
		super.release();
	}

	@Override
	protected final boolean waitForInit() {
		synchronized (lock) {
			// Waits for resize() unless it has already run; gives up after 1000 ms and returns
			// false. An interrupt ends the wait and stays set on the thread.
			try {
				if (!frameReady) {
					lock.wait(1000);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return frameReady;
	}

	@Override
	protected final boolean awaitFrameAvailable() {
		return false;
	}

	@Override
	protected final void prepareDraw() {
		if (drawer != null) {
			drawer.prepareDraw();
		}
	}

	@Override
	protected final void finishDraw() {
		if (drawer != null) {
			drawer.finishDraw();
		}
	}

	@Override
	protected final void resetState() {
		super.resetState();
	}

	protected final ShapeDrawer getRenderer() {
		return drawer;
	}

	/**
	 * One-way switch: renderFrame and drawLayer both return early afterwards.
	 */
	protected final void disableDrawing() {
		enabled = false;
	}

	public void setLayoutByUser(boolean layoutByUser) {
		this.layoutByUser.set(layoutByUser);
	}

	/**
	 * 设置缩放模式,其缩放中心点是图层中心点.实现方法是通过改变OpenGL的顶点坐标实现的
	 *
	 * @param scale
	 *            scale值
	 */
	@Override
	public void setScale(float scale) {
		// Before createRenderer the drawer is null and only the factors are stored; resize applies
		// them later.
		scaleX = scaleY = scale;
		if (drawer != null) {
			float sw = (float) layerWidth * scale;
			float sh = (float) layerHeight * scale;
			drawer.setSize(sw, sh);
		}
	}

	/**
	 * 设置特别的分别缩放X,Y轴的缩放模式,其缩放中心点是图层中心点.实现方法是通过改变OpenGL的顶点坐标实现的
	 *
	 * @param scaleX
	 *            x轴方向scale值
	 * @param scaleY
	 *            y轴方向scale值
	 */
	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		if (drawer != null) {
			float sw = (float) layerWidth * scaleX;
			float sh = (float) layerHeight * scaleY;
			drawer.setSize(sw, sh);
		}
	}

}
