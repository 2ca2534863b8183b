/*
 * Declares a Binder interface with newSession and warmup, plus a Proxy that forwards each call to
 * a remote IBinder. Each proxy call writes the interface token and its argument into a Parcel and
 * transacts with a fixed code. It then rethrows any exception the remote side wrote and reads an
 * int, where nonzero means true.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
  boolean newSession(CustomTabsCallback callback) throws RemoteException;

  boolean warmup(long flags) throws RemoteException;

  abstract class Stub extends Binder implements CustomTabsService {
    static {
      DEFAULT_CODE = 0;
    }

    public static class Proxy implements CustomTabsService {
      public IBinder remote;

      public Proxy(IBinder remote) {
          this.remote = remote;
      }

      @Override
      public boolean newSession(CustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // The callback must be a CustomTabsCallback.Stub, or this cast throws ClassCastException
          // before any transaction is made.
          data.writeStrongBinder((CustomTabsCallback.Stub) callback);
          remote.transact(3, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public boolean warmup(long flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          data.writeLong(flags);
          remote.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }

    public static final int DEFAULT_CODE;
  }
}
