package app.net.http.callback;

public interface Transformer<E, T> {

   /**
    * Transforms an outgoing request.
    */
   E transformRequest(E request);

   /**
    * Transforms an incoming response.
    */
   T transformResponse(T response);
}
