/*
 * Encrypts and decrypts bytes with AES/CBC/PKCS5Padding through one lazily created Cipher shared
 * by all instances. encrypt prepends the cipher's IV to the cipher text and returns h8_2.f of the
 * joined bytes. decrypt gets bytes back through h8_2.r and splits off the leading 16 bytes as the
 * IV. Caught crypto failures are rethrown as CryptoException.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public AesCipher(final SecureRandom secureRandom) {
    }

    public final String encrypt(final byte[] data, final byte[] data2) throws CryptoException {

        final int keyLength = data.length;
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(data, "AES");
            byte[] cipherText;
            byte[] iv;

            // init, doFinal and getIV must run as one unit, because another thread re-initialising
            // the shared Cipher in between would change the key or IV.
            synchronized (encryptLock) {
                // Mode 1 is ENCRYPT_MODE and no IV is given, so the provider generates one for
                // getIV to return; a key that is not 16, 24 or 32 bytes raises
                // InvalidKeyException.
                getCipher().init(1, secretKeySpec, (SecureRandom)null);
                cipherText = getCipher().doFinal(data2);
                iv = getCipher().getIV();
            }

            // Output layout: IV followed by the cipher text.
            final int totalLength = iv.length + cipherText.length;
            // Example: a 20-byte input pads to 32 bytes, so with the 16-byte IV the buffer is 48
            // bytes.
            final ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength);
            byteBuffer.put(iv).put(cipherText);
            ((Buffer) byteBuffer).flip();

            final byte[] output = new byte[totalLength];
            byteBuffer.get(output);
            return com.google.android.gms.internal.ads.h8_2.f(output, false);

        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(this, e);
        } catch (InvalidKeyException e2) {
            throw new CryptoException(this, e2);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(this, e);
        } catch (NoSuchPaddingException e2) {
            throw new CryptoException(this, e2);
        } catch (BadPaddingException e2) {
            throw new CryptoException(this, e2);
        }
    }

    public final byte[] decrypt(final byte[] cipherBytes, final String cipherText) throws CryptoException {

        final int keyLength = cipherBytes.length;
        try {
            final byte[] encryptedData = com.google.android.gms.internal.ads.h8_2.r(cipherText, false);

            final int length = encryptedData.length;
            // A valid input is a 16-byte IV plus at least one cipher block, so 16 bytes or fewer
            // cannot hold any cipher text.
            if (length <= 16) {
                throw new CryptoException(this);
            }

            final ByteBuffer byteBuffer = ByteBuffer.allocate(length);
            byteBuffer.put(encryptedData);
            ((Buffer) byteBuffer).flip();

            // Example: 48 bytes split into a 16-byte IV and 32 cipher bytes; a remainder that is
            // not a multiple of 16 fails in doFinal.
            final int length2 = length - 16;
            final byte[] iv = new byte[16];
            final byte[] cipherData = new byte[length2];
            byteBuffer.get(iv);
            byteBuffer.get(cipherData);

            final SecretKeySpec secretKeySpec = new SecretKeySpec(cipherBytes, "AES");

            synchronized (encryptLock) {
                // Mode 2 is DECRYPT_MODE; a wrong key or altered data usually ends in
                // BadPaddingException.
                getCipher().init(2, secretKeySpec, new IvParameterSpec(iv));
                return getCipher().doFinal(cipherData);
            }

        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(this, e);
        } catch (InvalidKeyException e2) {
            throw new CryptoException(this, e2);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(this, e);
        } catch (NoSuchPaddingException e2) {
            throw new CryptoException(this, e2);
        } catch (BadPaddingException e2) {
            throw new CryptoException(this, e2);
        } catch (InvalidAlgorithmParameterException e2) {
            throw new CryptoException(this, e2);
        } catch (IllegalArgumentException e2) {
            // Also covers SecretKeySpec rejecting an empty key array.
            throw new CryptoException(this, e2);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cipherLock) {
            // This method creates at most one instance; encrypt and decrypt take encryptLock
            // before this lock.
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }

    public static Cipher cipher;
    public static final Object encryptLock = new Object();
    public static final Object cipherLock = new Object();

}
