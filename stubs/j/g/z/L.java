// Stand-in for the analytics SDK's event record (j.g.z.L, not served): one event as the app's engine builds it
// (app.metrics.ActivityRouter.buildEvent) and stores it (app.event.storage.EventStore) and sends it (app.sync).
package j.g.z;

import java.io.Serializable;

public class L implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Event id, event name, event time, network type, version code, version name, channel, parameters. */
    private int en;
    private String mn;
    private long et;
    private int nt;
    private int vc;
    private String vn;
    private String ci;
    private String ev;

    public int getEN() { return en; }
    public void setEN(int en) { this.en = en; }
    public String getMN() { return mn; }
    public void setMN(String mn) { this.mn = mn; }
    public long getET() { return et; }
    public void setET(long et) { this.et = et; }
    public int getNT() { return nt; }
    public void setNT(int nt) { this.nt = nt; }
    public int getVC() { return vc; }
    public void setVC(int vc) { this.vc = vc; }
    public String getVN() { return vn; }
    public void setVN(String vn) { this.vn = vn; }
    public String getCI() { return ci; }
    public void setCI(String ci) { this.ci = ci; }
    public String getEV() { return ev; }
    public void setEV(String ev) { this.ev = ev; }
}
