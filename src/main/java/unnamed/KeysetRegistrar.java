/*
 * Applies one of two steps on behalf of a KeysetManager. Mode 0 takes a requested ProgramSpec and
 * fetches a program bundle under a timed log event, then checks the bundle. For status 4 it also
 * verifies the program bytes through a temporary file. It then packs the header, variant, program
 * and metadata into a ProgramResult, and any rejection returns KeysetManager.failure with its own
 * code. Any other mode checks that a ProgramVariant is supported, answering 0 or throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzgbm;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeysetRegistrar implements ApplyFunction {

    public final byte mode;
    public final KeysetManager manager;

    public KeysetRegistrar(KeysetManager keysetManager, byte b) {
        this.mode = b;
        this.manager = keysetManager;
    }

    @Override // unnamed.ApplyFunction
    public final Object apply(Object obj) {
        ProgramResult programResult;
        byte b = this.mode;
        KeysetManager keysetManager = this.manager;
        switch (b) {
            case 0:
                ProgramSpec spec = (ProgramSpec) obj;
                VariantProvider variantProvider = keysetManager.variantProvider;
                String name = spec.getHeader().getName();
                String version = spec.getHeader().getVersion();
                EventLogger logger = keysetManager.logger;
                TimedEvent timer = logger.startTimer(15203);
                zzgbm response;
                try {
                    timer.start();
                    response = ProgramFetcher.fetch(keysetManager.context, (ProgramVariant) variantProvider.zzb(), name, version, keysetManager.config);
                } catch (Throwable th) {
                    try {
                        timer.fail(th);
                        throw th;
                    } finally {
                        timer.finish();
                    }
                }
                int status = response.F;
                // After a normal fetch the timer is finished here instead, so it ends exactly once
                // on either path.
                timer.finish();
                int resultCode = 2;
                // Status 2 fails at once with code 4, before the payload is looked at.
                if (status == 2) {
                    logger.logEvent(15208);
                    programResult = KeysetManager.failure(4);
                } else {
                    byte[] bytes = response.E;
                    // A null or empty payload fails with code 8.
                    if (bytes != null && bytes.length != 0) {
                        ProgramBundle bundle;
                        try {
                            bundle = ProgramBundle.parseFrom(bytes, ParseRegistry.empty());
                        } catch (MalformedDataException e) {
                            logger.logError(15205, e);
                            return KeysetManager.failure(9);
                        } catch (NullPointerException e) {
                            logger.logEvent(15210);
                            return KeysetManager.failure(10);
                        }
                        // The bundle needs a non-empty name, version and metadata; otherwise it
                        // fails with code 11.
                        if (!bundle.getHeader().getName().isEmpty() && !bundle.getHeader().getVersion().isEmpty() && bundle.getMetadata().toByteArray().length != 0) {
                            // A result is built only when the request is the default spec, or when
                            // the bundle's name or version differs from the requested one. A
                            // bundle that matches both falls through to failure code 11.
                            if (spec.equals(ProgramSpec.getDefaultInstance()) || !TextUtils.equals(spec.getHeader().getName(), bundle.getHeader().getName()) || !TextUtils.equals(spec.getHeader().getVersion(), bundle.getHeader().getVersion())) {
                                if (status == 4) {
                                    FileVerifier verifier = keysetManager.verifier;
                                    byte[] programBytes = bundle.getProgram().toByteArray();
                                    File file = verifier.file;
                                    boolean verified = false;
                                    try {
                                        // The program bytes are written to the verifier's file and
                                        // checked; an I/O or security exception is logged and
                                        // leaves verified false.
                                        FileIo.prepare(file);
                                        FileIo.write(file, programBytes);
                                        verified = FileChecks.verify(file);
                                    } catch (GeneralSecurityException e) {
                                        verifier.logger.logError(2027, e);
                                    } catch (IOException e2) {
                                        verifier.logger.logError(2027, e2);
                                    }
                                    try {
                                        // The file is deleted whether or not verification passed,
                                        // and a SecurityException from the delete is ignored.
                                        file.delete();
                                    } catch (SecurityException ignored) {
                                    }
                                    if (!verified) {
                                        logger.logEvent(15206);
                                        return KeysetManager.failure(12);
                                    }
                                    status = 4;
                                }
                                ProgramResultBuilder resultBuilder = ProgramResult.newBuilder();
                                if (status != 2) {
                                    if (status != 3) {
                                        // Fetch status maps to result status as follows: 3 to 2, 4
                                        // to 3, 6 to 5, 2 to 4 and anything else to 1. For
                                        // example, status 6 gives 5.
                                        resultCode = status != 4 ? status != 6 ? 1 : 5 : 3;
                                    }
                                } else {
                                    resultCode = 4;
                                }
                                resultBuilder.setStatus(resultCode);
                                BaseWrapper specBuilder = ProgramSpec.newBuilder();
                                ProgramHeader header = bundle.getHeader();
                                specBuilder.copyOnWrite();
                                ((ProgramSpec) specBuilder.instance).setHeader(header);
                                // The spec in the result carries the bundle's header, not the
                                // request's, together with the provider's current variant.
                                ProgramVariant variant = (ProgramVariant) variantProvider.zzb();
                                specBuilder.copyOnWrite();
                                ((ProgramSpec) specBuilder.instance).setVariant(variant);
                                ProgramSpec builtSpec = (ProgramSpec) specBuilder.build();
                                resultBuilder.copyOnWrite();
                                ((ProgramResult) resultBuilder.instance).setSpec(builtSpec);
                                ByteChunk program = bundle.getProgram();
                                resultBuilder.copyOnWrite();
                                ((ProgramResult) resultBuilder.instance).setProgram(program);
                                ByteChunk metadata = bundle.getMetadata();
                                resultBuilder.copyOnWrite();
                                ((ProgramResult) resultBuilder.instance).setMetadata(metadata);
                                return (ProgramResult) resultBuilder.build();
                            }
                            logger.logEvent(15209);
                        } else {
                            logger.logEvent(15207);
                        }
                        programResult = KeysetManager.failure(11);
                    } else {
                        logger.logEvent(5010);
                        programResult = KeysetManager.failure(8);
                    }
                }
                return programResult;
            default:
                ProgramVariant requested = (ProgramVariant) obj;
                // An unsupported variant is logged with its name and then rejected by an
                // exception; a supported one yields Integer 0.
                if (!VariantChecks.isSupported(requested)) {
                    keysetManager.logger.logEventWithDetail(15204, requested.name());
                    throw new UnsupportedVariantException();
                }
                return new Integer(0);
        }
    }
}
