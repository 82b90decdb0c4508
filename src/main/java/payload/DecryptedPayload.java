/*
 * Carries decrypted bytes and their length; the critical flag goes to KeyParams.
 */
package payload;

import keys.KeyParams;

public final class DecryptedPayload extends KeyParams
{
  public int length;
  public byte[] data;

  public DecryptedPayload(final boolean critical)
  {
    super(critical);
  }
}
