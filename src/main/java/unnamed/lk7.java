/*
 * Declares a Binder interface with getters returning strings, numbers, a list, a Bundle and
 * wrapped objects, plus methods taking od2 wrappers; no implementation is given.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

public interface lk7 extends IInterface {
    void F(od2 objectWrapper, od2 objectWrapper2, od2 objectWrapper3);

    void H0(od2 objectWrapper);

    void f();

    void q(od2 objectWrapper);

    void u();

    float zzA();

    float zzB();

    String zze();

    List zzf();

    String zzg();

    we7 zzh();

    String zzi();

    String zzj();

    double zzk();

    String zzl();

    String zzm();

    zzea zzn();

    oe7 zzo();

    od2 zzp();

    od2 zzq();

    od2 zzr();

    Bundle zzs();

    boolean zzt();

    boolean zzu();

    float zzz();
}
