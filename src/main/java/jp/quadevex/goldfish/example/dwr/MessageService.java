package jp.quadevex.goldfish.example.dwr;

/**
 * DWRでリモート実行させたいクラス。
 */
public class MessageService {

	/**
	 * コンストラクタ。
	 */
	public MessageService() {
	}

	/**
	 * 挨拶文を表示する。
	 * 
	 * @return 挨拶文
	 */
	public String sayHelloWorld() {
		// The string is returned as is to the remote caller, so any change here is visible to the
		// script side.
		return "Hello World !";
	}

}
