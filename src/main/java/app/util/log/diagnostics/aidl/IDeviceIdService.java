package app.util.log.diagnostics.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface. The descriptor and transaction code must match the remote
 * service exactly.
 */
public interface IDeviceIdService extends IInterface {

    /**
     * 获取设备ID.
     * @return 设备ID
     * @throws RemoteException 远程异常
     */
    String getDeviceId() throws RemoteException;

    /**
     * Binder 存根类.
     */
    abstract class Stub extends Binder implements IDeviceIdService {

        /**
         * AIDL 服务类型 key
         */
        private static final String AIDL_DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        /**
         * 通过 binder 转换成对应的 aidl 类型的 IInterface 对象
         * @param binder 输入参数
         * @return 对应的 aidl 类型的 IInterface
         */
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in the same process returns its local object directly. Any other binder is
            // wrapped in a Proxy.
            IInterface iInterface = binder.queryLocalInterface(AIDL_DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IDeviceIdService) {
                return (IDeviceIdService) iInterface;
            } else {
                return new Proxy(binder);
            }
        }


        /**
         * 代理类
         */
        public static class Proxy implements IDeviceIdService {

            public IBinder mRemote;

            public Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token lets the remote side check that the call targets this
                    // descriptor.
                    data.writeInterfaceToken(AIDL_DESCRIPTOR);
                    // Code 1 selects getDeviceId on the remote side. Flag 0 makes a blocking
                    // two-way call that waits for the reply.
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
