/*
 * Rebuilds Play services sign-in, FIDO2, connection, telemetry, account and measurement objects
 * from a Parcel, using a single Parcelable.Creator whose int type is fixed at construction and
 * picks the class to build. createFromParcel runs one switch branch per type. Most branches read a
 * block of tagged fields through the ReceiverRegistrar helpers, keep each recognised field in a
 * local, and pass those locals to the target constructor. Types 13 and 14 instead read one plain
 * string and turn it into a Transport or Attachment value. newArray uses the same number-to-class
 * table to allocate typed arrays, so any type that is added or renumbered must change in both
 * switches together.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.identity.zbf;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.ArrayList;

/**
 * Each instance serves one target class, chosen by type. Apart from that final int, it has no
 * fields, so createFromParcel and newArray only read type and otherwise work on their own locals.
 * Repeated calls on one instance do not affect each other.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Drives both switches. The values 0 through 28 name specific classes, and every other int,
     * negatives included, reaches the default branches, which handle
     * PublicKeyCredentialParameters.
     */
    public final int type;

    /**
     * The constructor does no range check. An out-of-range type is accepted here and later quietly
     * decodes as PublicKeyCredentialParameters instead of failing.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Decodes one object from the parcel's current position. It runs only the branch for this.type
     * and returns a new instance of that branch's class. The result is null only in cases 13 and
     * 14, when the string cannot be mapped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // The shared locals i, longValue, passwordField1, signInPassword, pendingIntent,
        // configField2 and result are declared outside the switch so several branches can reuse
        // them. Only one branch runs per call, so each starts at 0 or null. i holds a field value
        // in cases 0, 3, 5, 12, 15 and 25, and serves as a loop index in case 13.
        int i = 0;
        String passwordField1 = null;
        long longValue = 0;
        SignInPassword signInPassword = null;
        PendingIntent pendingIntent = null;
        String configField2 = null;
        // result is the return value in cases 13 and 14 and stays null there when mapping fails.
        // It carries the Scope list in case 2, the string in case 22 and a copy of the read value
        // in several other cases.
        Object result = null;
        // Each case returns from inside its block, so no branch falls through into the next one.
        switch (type) {
            case 0: {
                // Every tagged branch has the same shape. readHeader gives the end position of
                // this object's block, the loop reads one int header per field until dataPosition
                // reaches end, and finishHeader then gets that same end. The loop can only finish
                // if every branch inside it moves the parcel position forward.
                int end = ReceiverRegistrar.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The (char) cast keeps the low 16 bits of the header as the field id, so a
                    // header of 0x00040001 selects id 1. Every other id goes to skipUnknownField,
                    // which lets fields this branch does not know be passed over without breaking
                    // the loop.
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        // If id 1 appears twice, the later read overwrites the earlier one. If it
                        // never appears, the request is built with 0.
                        i = ReceiverRegistrar.readInt(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The constructor receives the single int from id 1, or 0 when that id was absent.
                return new GetPhoneNumberHintIntentRequest(i);
            }
            case 1: {
                // Ids 1 to 7 each go into the local with the matching number. When an id is
                // missing, strings and the list stay null, field 5 stays false and field 6 stays
                // 0.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                ArrayList field7 = null;
                int field6 = 0;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A single switch on the 16-bit id replaces the if chain used by the smaller
                    // branches. The behaviour is the same: a known id is read and any other id is
                    // skipped.
                    switch ((char) header) {
                        case 1:
                            field1 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ReceiverRegistrar.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 7:
                            // Field 7 is a list whose elements are built by zbf.CREATOR. It stays
                            // null, not empty, when id 7 is absent.
                            field7 = ReceiverRegistrar.readTypedList(parcel, header, zbf.CREATOR);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 7.
                return new GetSignInIntentRequest(field1, field2, field3, field4, field5, field6, field7);
            }
            case 2: {
                // Reads ids 1 to 3: a Scope list, an Account and a string.
                int end = ReceiverRegistrar.readHeader(parcel);
                Account account = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            result = ReceiverRegistrar.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            account = (Account) ReceiverRegistrar.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // When id 1 was absent, result is still null, and the cast passes that null on to
                // the constructor.
                return new RevokeAccessRequest((ArrayList) result, account, field3);
            }
            case 3: {
                // Reads ids 1 to 6. The PendingIntent from id 1 goes into the shared pendingIntent
                // and the int from id 6 into the shared i.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field2 = null;
                String field3 = null;
                ArrayList field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent = (PendingIntent) ReceiverRegistrar.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            field2 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 4:
                            // Id 4 is read as a list of strings with readStringList, unlike the
                            // single strings at ids 2, 3 and 5.
                            field4 = ReceiverRegistrar.readStringList(parcel, header);
                            break;
                        case 5:
                            field5 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 6:
                            // The int for id 6 lands in the shared i, which is passed as the last
                            // constructor argument and is 0 when the id is missing.
                            i = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 6.
                return new SaveAccountLinkingTokenRequest(pendingIntent, field2, field3, field4, field5, i);
            }
            case 4: {
                // Reads only id 1, a PendingIntent. Any other id is skipped.
                int end = ReceiverRegistrar.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ReceiverRegistrar.readParcelable(parcel, header, PendingIntent.CREATOR);
                        result = pendingIntent;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The constructor gets the PendingIntent, or null if id 1 never appeared.
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 5: {
                // Reads ids 1 to 3: a SignInPassword, a string and an int.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The if chain tests ids 1, 3 and 2 in a scrambled order. Each id still has
                    // its own branch, and any other id is skipped.
                    if (fieldId == 1) {
                        signInPassword = (SignInPassword) ReceiverRegistrar.readParcelable(parcel, header, SignInPassword.CREATOR);
                        result = signInPassword;
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                        } else {
                            // The int for id 3 goes into the shared i, so it is 0 when the id is
                            // absent.
                            i = ReceiverRegistrar.readInt(parcel, header);
                        }
                    } else {
                        field2 = ReceiverRegistrar.readString(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // A SignInPassword, string or int that never appeared reaches the constructor as
                // null or 0.
                return new SavePasswordRequest(signInPassword, field2, i);
            }
            case 6: {
                // This has the same shape as case 4, only building a SavePasswordResult from the
                // id 1 PendingIntent.
                int end = ReceiverRegistrar.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ReceiverRegistrar.readParcelable(parcel, header, PendingIntent.CREATOR);
                        result = pendingIntent;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                return new SavePasswordResult(pendingIntent);
            }
            case 7: {
                // Only ids 2 and 5 are read. Id 1 and every other id go to skipUnknownField.
                int end = ReceiverRegistrar.readHeader(parcel);
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        configField2 = ReceiverRegistrar.readString(parcel, header);
                        result = configField2;
                    } else if (fieldId != 5) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ReceiverRegistrar.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The string from id 2 comes first and the GoogleSignInOptions from id 5 second.
                // Either one is null when missing.
                return new SignInConfiguration(configField2, googleSignInOptions);
            }
            case 8: {
                // Reads ids 1 to 9. Ids 5 and 9 are Parcelables and the rest are strings.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                Uri uri = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 5:
                            // Id 5 is a Uri built through Uri.CREATOR. It stays null when absent.
                            uri = (Uri) ReceiverRegistrar.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        // The char literal '\t' has the value 9, so this case handles id 9.
                        case '\t':
                            publicKeyCredential = (PublicKeyCredential) ReceiverRegistrar.readParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 9.
                return new SignInCredential(field1, field2, field3, field4, uri, field6, field7, field8, publicKeyCredential);
            }
            case 9: {
                // Reads two strings. Id 1 goes into the shared passwordField1 and id 2 into a
                // local.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        passwordField1 = ReceiverRegistrar.readString(parcel, header);
                        result = passwordField1;
                    } else if (fieldId != 2) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field2 = ReceiverRegistrar.readString(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // Both strings are passed in id order and are null when missing.
                return new SignInPassword(passwordField1, field2);
            }
            case 10: {
                // Reads ids 1 to 5 plus id 1000. A char holds values up to 65535, so id 1000
                // survives the cast and is matched by the final branch.
                int end = ReceiverRegistrar.readHeader(parcel);
                Bundle bundle = null;
                String field1 = null;
                byte[] field4 = null;
                int field2 = 0;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ReceiverRegistrar.readString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        // The long for id 3 uses the shared longValue, so it is 0 when absent.
                        longValue = ReceiverRegistrar.readLong(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = ReceiverRegistrar.readByteArray(parcel, header);
                    } else if (fieldId == 5) {
                        // Id 5 is read as a Bundle. It stays null when absent.
                        bundle = ReceiverRegistrar.readBundle(parcel, header);
                    } else if (fieldId != 1000) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field1000 = ReceiverRegistrar.readInt(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // Id 1000 is read last in the chain but passed as the first argument. After it
                // come ids 1, 2, 3, 4 and 5 in order.
                return new ProxyRequest(field1000, field1, field2, longValue, field4, bundle);
            }
            case 11: {
                // Reads ids 1 to 5. Ids 1 and 2 are ints, id 3 a PendingIntent, id 4 a string and
                // id 5 an Integer.
                int end = ReceiverRegistrar.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                PendingIntent intent = null;
                // Id 5 is kept as an Integer, not an int, so an absent id reaches the constructor
                // as null instead of 0.
                Integer field5 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        intent = (PendingIntent) ReceiverRegistrar.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ReceiverRegistrar.readString(parcel, header);
                    } else if (fieldId != 5) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field5 = ReceiverRegistrar.readIntegerObject(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 5.
                return new ConnectionResult(field1, field2, intent, field4, field5);
            }
            case 12: {
                // Reads up to fifteen fields. Ids 3, 7 and 9 have no case and fall to default,
                // where they are skipped.
                int end = ReceiverRegistrar.readHeader(parcel);
                int field1 = 0;
                long field2 = 0;
                String field4 = null;
                ArrayList field6 = null;
                String field12 = null;
                String field10 = null;
                String field13 = null;
                String field17 = null;
                boolean field18 = false;
                // f holds the float for id 15. It stays 0.0f when that id is absent.
                float f = 0.0f;
                int field5 = 0;
                int field11 = 0;
                long field8 = 0;
                long field16 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char literals '\n', '\f' and '\r' have the values 10, 12 and 13, so
                    // those cases handle ids 10, 12 and 13.
                    switch ((char) header) {
                        case 1:
                            field1 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case 4:
                            field4 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readStringList(parcel, header);
                            break;
                        case 8:
                            field8 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case '\n':
                            field10 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 11:
                            field11 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case '\f':
                            field12 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case '\r':
                            field13 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 14:
                            // The int for id 14 goes into the shared i.
                            i = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 15:
                            // Id 15 is read inline instead of through a typed helper.
                            // enforceFieldSize is given 4, the byte size of a float, before
                            // readFloat takes the value.
                            ReceiverRegistrar.enforceFieldSize(parcel, header, 4);
                            f = parcel.readFloat();
                            break;
                        case 16:
                            field16 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case 17:
                            field17 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 18:
                            field18 = ReceiverRegistrar.readBoolean(parcel, header);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments do not follow id order. After ids 1 and 2 come id 11, then 4, 5,
                // 6, 12, 8, 14 (from i), 10, 13, 15 (from f), 16, 17 and 18.
                return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, i, field10, field13, f, field16, field17, field18);
            }
            case 13: {
                // This branch has no header and no tagged fields. It reads one plain string and
                // maps it to a Transport constant.
                String value = parcel.readString();
                try {
                    // A linear search over Transport.values(). It starts with i at 0, from the
                    // shared local, and returns the first constant whose b field equals the
                    // string.
                    Transport[] transports = Transport.values();
                    int length = transports.length;
                    while (true) {
                        if (i < length) {
                            Transport transport = transports[i];
                            if (value.equals(transport.b)) {
                                return transport;
                            } else {
                                i++;
                            }
                        } else if (value.equals("hybrid")) {
                            return Transport.HYBRID;
                        } else {
                            // Any other string throws UnsupportedTransportException. The same
                            // method catches it, so the caller gets null instead of an exception.
                            throw new UnsupportedTransportException(ServerSeeder.join("Transport ", value, " not supported"));
                        }
                    }
                } catch (UnsupportedTransportException exception) {
                    // The exception is handed to ErrorReporter.report, and execution then
                    // continues to the null return below.
                    ErrorReporter.report(exception);
                }
                // result is still null here, because nothing in this branch assigns it before the
                // exception.
                return result;
            }
            case 14: {
                // Like case 13, this reads a single plain string with no header.
                String value = parcel.readString();
                try {
                    // Attachment.a receives the raw string. If it throws AttachmentException, the
                    // exception is reported and result stays null.
                    result = Attachment.a(value);
                } catch (AttachmentException exception) {
                    ErrorReporter.report(exception);
                }
                return result;
            }
            case 15: {
                // Reads ids 1 to 6. The long for id 2 uses the shared longValue and the int for id
                // 4 uses the shared i.
                int end = ReceiverRegistrar.readHeader(parcel);
                int field1 = 0;
                int field5 = 0;
                String field3 = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 2:
                            longValue = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 4:
                            i = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ReceiverRegistrar.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 6, with 0 or null for any id that never
                // appeared.
                return new AccountChangeEvent(field1, longValue, field3, i, field5, field6);
            }
            case 16: {
                int end = ReceiverRegistrar.readHeader(parcel);
                // Cases 16, 18 and 19 share this shape: a single boolean at id 1 that is false
                // when absent. They differ only in the class they build.
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        z = ReceiverRegistrar.readBoolean(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                return new zzz(z);
            }
            case 17: {
                int end = ReceiverRegistrar.readHeader(parcel);
                // Reads a single long at id 1, which is 0 when absent.
                long field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field1 = ReceiverRegistrar.readLong(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The long from id 1 is the only constructor argument.
                return new zzab(field1);
            }
            case 18: {
                int end = ReceiverRegistrar.readHeader(parcel);
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        z = ReceiverRegistrar.readBoolean(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // This is the same one-boolean shape as case 16, building zzad instead.
                return new zzad(z);
            }
            case 19: {
                int end = ReceiverRegistrar.readHeader(parcel);
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        z = ReceiverRegistrar.readBoolean(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // This is the same one-boolean shape again, building
                // GoogleThirdPartyPaymentExtension.
                return new GoogleThirdPartyPaymentExtension(z);
            }
            case 20: {
                // Reads a long at id 1, an int at id 2 and a long at id 3.
                int end = ReceiverRegistrar.readHeader(parcel);
                int field2 = 0;
                long field1 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ReceiverRegistrar.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field3 = ReceiverRegistrar.readLong(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments are reordered: the int from id 2 comes first, then the longs from
                // ids 1 and 3.
                return new zzaf(field2, field1, field3);
            }
            case 21: {
                // Reads ints at ids 1, 4 and 5 and booleans at ids 2 and 3.
                int end = ReceiverRegistrar.readHeader(parcel);
                boolean field2 = false;
                boolean field3 = false;
                int field1 = 0;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = ReceiverRegistrar.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = ReceiverRegistrar.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field5 = ReceiverRegistrar.readInt(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The constructor receives the ints from ids 1, 4 and 5 first, then the booleans
                // from ids 2 and 3.
                return new RootTelemetryConfiguration(field1, field4, field5, field2, field3);
            }
            case 22: {
                // Reads a single string at id 1, kept in the shared result.
                int end = ReceiverRegistrar.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        result = ReceiverRegistrar.readString(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The cast passes null when id 1 never appeared.
                return new zzag((String) result);
            }
            case 23: {
                // Ids start at 2 here. No case handles id 1, so it would go to default and be
                // skipped.
                int end = ReceiverRegistrar.readHeader(parcel);
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                String field2 = null;
                zzpl field4 = null;
                String field3 = null;
                String field7 = null;
                boolean field6 = false;
                zzbh field8 = null;
                zzbh field10 = null;
                zzbh field12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char literals '\t', '\n' and '\f' are ids 9, 10 and 12. The three zzbh
                    // values at ids 8, 10 and 12 are each built through zzbh.CREATOR.
                    switch ((char) header) {
                        case 2:
                            field2 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 4:
                            field4 = (zzpl) ReceiverRegistrar.readParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case 5:
                            field5 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 8:
                            field8 = (zzbh) ReceiverRegistrar.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case '\t':
                            field9 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case '\n':
                            field10 = (zzbh) ReceiverRegistrar.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 11:
                            field11 = ReceiverRegistrar.readLong(parcel, header);
                            break;
                        case '\f':
                            field12 = (zzbh) ReceiverRegistrar.readParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 2 through 12.
                return new zzah(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 24: {
                int end = ReceiverRegistrar.readHeader(parcel);
                // Id 1 is a two-dimensional byte array read by readByteArrayList. It stays null
                // when absent.
                byte[][] field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field1 = ReceiverRegistrar.readByteArrayList(parcel, header);
                        result = field1;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The constructor receives the byte[][] from id 1, or null.
                return new zzai(field1);
            }
            case 25: {
                // Reads a single int at id 1 into the shared i.
                int end = ReceiverRegistrar.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        i = ReceiverRegistrar.readInt(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The class is written out in full because this zzai, from common.internal, is a
                // different class from the fido zzai imported for case 24.
                return new com.google.android.gms.common.internal.zzai(i);
            }
            case 26: {
                // Ids start at 2. Id 1 has no case and is skipped.
                int end = ReceiverRegistrar.readHeader(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] field4 = null;
                ArrayList parameters = null;
                // Ids 6 and 9 are kept as the boxed Double and Integer, so an absent field stays
                // null instead of 0.
                Double field6 = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer field9 = null;
                TokenBinding tokenBinding = null;
                String field11 = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ReceiverRegistrar.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ReceiverRegistrar.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            field4 = ReceiverRegistrar.readByteArray(parcel, header);
                            break;
                        case 5:
                            // Ids 5 and 7 are lists built through the
                            // PublicKeyCredentialParameters and PublicKeyCredentialDescriptor
                            // creators.
                            parameters = ReceiverRegistrar.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            field6 = ReceiverRegistrar.readDouble(parcel, header);
                            break;
                        case 7:
                            descriptors = ReceiverRegistrar.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ReceiverRegistrar.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            field9 = ReceiverRegistrar.readIntegerObject(parcel, header);
                            break;
                        case '\n':
                            tokenBinding = (TokenBinding) ReceiverRegistrar.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            field11 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case '\f':
                            authenticationExtensions = (AuthenticationExtensions) ReceiverRegistrar.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 2 through 12.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, field4, parameters, field6, descriptors, authenticatorSelectionCriteria, field9, tokenBinding, field11, authenticationExtensions);
            }
            case 27: {
                // Reads ids 1 to 8. The byte array for id 3 is declared last but is passed third.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                String field8 = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                byte[] field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ReceiverRegistrar.readByteArray(parcel, header);
                            break;
                        case 4:
                            // Ids 4, 5 and 6 each fill their own response slot. Any slot whose id
                            // is missing reaches the constructor as null.
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ReceiverRegistrar.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ReceiverRegistrar.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ReceiverRegistrar.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ReceiverRegistrar.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        // The char literal '\b' has the value 8, so this case handles id 8.
                        case '\b':
                            field8 = ReceiverRegistrar.readString(parcel, header);
                            break;
                        default:
                            ReceiverRegistrar.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 1 through 8.
                return new PublicKeyCredential(field1, field2, field3, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, field8);
            }
            case 28: {
                // Reads a string at id 2, a byte array at id 3 and a list at id 4. Id 1 is
                // skipped.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field2 = null;
                byte[] field3 = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = ReceiverRegistrar.readByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        // The list elements are built through Transport.CREATOR.
                        transports = ReceiverRegistrar.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The arguments follow id order 2 through 4, with null for any missing id.
                return new PublicKeyCredentialDescriptor(field2, field3, transports);
            }
            default: {
                // Reached for every type outside 0 to 28, so a wrong type value decodes as
                // PublicKeyCredentialParameters instead of raising an error.
                int end = ReceiverRegistrar.readHeader(parcel);
                String field2 = null;
                // Id 3 is kept as an Integer so that when it is absent the constructor gets null,
                // not 0.
                Integer field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = ReceiverRegistrar.readString(parcel, header);
                    } else if (fieldId != 3) {
                        ReceiverRegistrar.skipUnknownField(parcel, header);
                    } else {
                        field3 = ReceiverRegistrar.readIntegerObject(parcel, header);
                    }
                }
                ReceiverRegistrar.finishHeader(parcel, end);
                // The string from id 2 and the Integer from id 3 are passed in id order.
                return new PublicKeyCredentialParameters(field2, field3);
            }
        }
    }

    /**
     * Allocates an array of length i whose element class matches what createFromParcel builds for
     * the same type. A mismatch between the two switches would hand callers arrays of the wrong
     * class.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new GetPhoneNumberHintIntentRequest[i];
            case 1:
                return new GetSignInIntentRequest[i];
            case 2:
                return new RevokeAccessRequest[i];
            case 3:
                return new SaveAccountLinkingTokenRequest[i];
            case 4:
                return new SaveAccountLinkingTokenResult[i];
            case 5:
                return new SavePasswordRequest[i];
            case 6:
                return new SavePasswordResult[i];
            case 7:
                return new SignInConfiguration[i];
            case 8:
                return new SignInCredential[i];
            case 9:
                return new SignInPassword[i];
            case 10:
                return new ProxyRequest[i];
            case 11:
                return new ConnectionResult[i];
            case 12:
                return new WakeLockEvent[i];
            case 13:
                return new Transport[i];
            case 14:
                return new Attachment[i];
            case 15:
                return new AccountChangeEvent[i];
            case 16:
                return new zzz[i];
            case 17:
                return new zzab[i];
            case 18:
                return new zzad[i];
            case 19:
                return new GoogleThirdPartyPaymentExtension[i];
            case 20:
                return new zzaf[i];
            case 21:
                return new RootTelemetryConfiguration[i];
            case 22:
                return new zzag[i];
            case 23:
                return new zzah[i];
            case 24:
                return new zzai[i];
            case 25:
                // The fully qualified name is needed to reach the common.internal zzai, which
                // matches case 25 of createFromParcel.
                return new com.google.android.gms.common.internal.zzai[i];
            case 26:
                return new PublicKeyCredentialCreationOptions[i];
            case 27:
                return new PublicKeyCredential[i];
            case 28:
                return new PublicKeyCredentialDescriptor[i];
            // Any type outside 0 to 28 gets a PublicKeyCredentialParameters array, the same as the
            // default branch of createFromParcel.
            default:
                return new PublicKeyCredentialParameters[i];
        }
    }
}
