package unnamed;

import android.content.Context;

/**
 * Класс для отправки запросов по Api
 *
 */
public class Api {
	/**
	 * The device token serves as the app id for every query.
	 */
	public static String getAppId(Context context){
		return DeviceToken.getToken(context);
	}
	
	/**
	 * Совершает запрос.
	 */
	public static String query(String sc, String query, Context context){
		// Reads the token again on each call.
		return RemoteClient.getInstance(context).query(sc, query, getAppId(context));
	}
	
	/**
	 * Совершает запрос в отдельном потоке
	 */
	public static void queryAsync(String sc, String query, Context context, ResultListener l){
		RemoteClient.getInstance(context).queryAsync(sc, query, getAppId(context), l);
	}


	
}
