// Stand-in for the JCA factory helper interface; MultiHolder supplies the provider.
package app.util;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public interface CryptoHelper {
  CertificateFactory getCertificateFactory(String type) throws CertificateException;
  Cipher getCipher(String type) throws NoSuchAlgorithmException, NoSuchPaddingException;
  AlgorithmParameters getAlgorithmParameters(String type) throws NoSuchAlgorithmException;
  SecretKeyFactory getSecretKeyFactory(String type) throws NoSuchAlgorithmException;
  KeyFactory getKeyFactory(String type) throws NoSuchAlgorithmException;
  Signature createSignature(String type) throws NoSuchAlgorithmException;
  Mac getMac(String type) throws NoSuchAlgorithmException;
  MessageDigest getMessageDigest(String type) throws NoSuchAlgorithmException;
  SecureRandom getSecureRandom() throws NoSuchAlgorithmException;
}
