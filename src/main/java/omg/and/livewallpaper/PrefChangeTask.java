/*
 * Carries one encoded pref string to the handler's engine, on the thread PrefChangeHandler starts.
 */
package omg.and.livewallpaper;

final class PrefChangeTask implements Runnable
{

	private final String data;
	final PrefChangeHandler handler;

	PrefChangeTask(PrefChangeHandler prefChangeHandler, String s)
	{
		handler = prefChangeHandler;
		data = s;
	}

	public final void run()
	{
		handler.engine.sendPrefChange(data);
	}
}
