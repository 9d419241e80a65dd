/*
 * Wraps a native video decoder handle (`ptr`, held by the superclass) and can tie it to a surface
 * view that draws the decoded frames. The constructor passes the handle to the view. `start`,
 * `stop`, `seekToTimeSec` and `dequeueOutputBuffer` forward to native calls on that handle.
 * `renderOutputBuffer` asks the view to draw at the current frame size. Both `stop` and `destroy`
 * make the view release its codec pointer before the native decoder is stopped or the handle
 * freed.
 */
package tv.renlera.medialibrary;

public class FFVideoCodec extends FFMediaCodec
{
	private FFSurfaceView surfaceView = null;

	public FFVideoCodec(String url, FFSurfaceView surface_view) {
		super(url, true, false);

		// The handle is shared only when a view is given; with a null view, `renderOutputBuffer`
		// does nothing and `stop`/`destroy` skip the view step.
		if (surface_view != null) {
			surfaceView = surface_view;
			surfaceView.setPtr(ptr);
		}
	}

	@Override
	public void start()
	{
		nativeStartVideoDecoder(ptr);
	}

	@Override
	public void stop()
	{
		if (surfaceView != null) {
			// The view gives up the codec pointer before the native stop, in the same order that
			// `destroy` uses.
			surfaceView.pauseAndReleaseCodecPointer();
		}
		nativeStopVideoDecoder(ptr);
	}

	public long dequeueOutputBuffer()
	{
		return nativeDequeuOutputBuffer(ptr);
	}

	public void renderOutputBuffer(boolean rendering_paused, FFSurfaceView.RenderMode render_mode)
	{
		if (surfaceView != null) {
			// Frame dimensions come from superclass fields and are cast to int for the view.
			surfaceView.requestFrameRender((int) frameWidth, (int) frameHeight, rendering_paused, render_mode);
		}
	}

	@Override
	public void seekToTimeSec(long timeSec)
	{
		nativeSeekVideoToTimeSec(ptr, timeSec);
	}

	@Override
	public void destroy()
	{
		if (surfaceView != null) {
			// The view drops its codec pointer before the native handle is freed.
			surfaceView.pauseAndReleaseCodecPointer();
		}
		surfaceView = null;
		super.destroy();
	}


	@Override
	public String toString()
	{
		return "VideoCodecInfo{" +
				", durationUs=" + durationUs +
				", mimeType='" + mimeType + '\'' +
				", inputFormatName='" + inputFormatName + '\'' +
				", inputFormatLongName='" + inputFormatLongName + '\'' +
				", inputFormatExtension='" + inputFormatExtension + '\'' +
				", videoCodecName='" + videoCodecName + '\'' +
				", videoCodecLongName='" + videoCodecLongName + '\'' +
				", sampleRate=" + sampleRate +
				", channelCount=" + channelCount +
				", frameWidth=" + frameWidth +
				", frameHeight=" + frameHeight +
				", frameRate=" + frameRate +
				'}';
	}
}
