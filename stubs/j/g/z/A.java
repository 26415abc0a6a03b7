// Stand-in for the analytics SDK's second event record (j.g.z.A, not served): the records of the event batch
// channel (app.batch.BatchWorker), of the same shape as L.
package j.g.z;

public class A extends L {
    private static final long serialVersionUID = 1L;
}
