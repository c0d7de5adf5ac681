package jp.quadevex.goldfish.example.hsqldb;

/**
 * <code>
 * HSQLDBサーバの起動・停止に失敗した時にスローされる実行時例外です。
 * </code>
 * 
 */
public class HSQLDBServletContextListenerRuntimeException extends RuntimeException {
  /**
   * <code>
   * コンストラクタです。
   * </code>
   */
  public HSQLDBServletContextListenerRuntimeException() {
    // Unchecked, so it can leave the listener methods, whose signatures declare no checked
    // exceptions.
    super();
  }

  // -------------------------------------------------------------------------
  /**
   * <code>
   * コンストラクタです。
   * </code>
   * 
   * @param message メッセージ
   */
  public HSQLDBServletContextListenerRuntimeException(String message) {
    super(message);
  }

  // -------------------------------------------------------------------------
  /**
   * <code>
   * コンストラクタです。
   * </code>
   * 
   * @param message メッセージ
   * @param cause 原因
   */
  public HSQLDBServletContextListenerRuntimeException(String message, Throwable cause) {
    // Used by the listener to keep the original failure as the cause, reusing its message.
    super(message, cause);
  }

  // -------------------------------------------------------------------------
  /**
   * <code>
   * コンストラクタです。
   * </code>
   * 
   * @param cause 原因
   */
  public HSQLDBServletContextListenerRuntimeException(Throwable cause) {
    super(cause);
  }
}
