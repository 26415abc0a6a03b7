package app.signin.proto.response;

import android.os.IInterface;

/** Sign-in callbacks: receives the sign-in service's answer, which is dropped unless overridden. */
public interface StringDecoder extends IInterface {
  default void onAuthResponse(AuthResponse response) {
  }
}
