/*
 * Carries encrypted bytes and their length; the critical flag goes to KeyParams.
 */
package payload;

import keys.KeyParams;

public final class EncryptedPayload extends KeyParams
{
  public int    length;
  public byte[] data;

  public EncryptedPayload(boolean critical)
  {
    super(critical);
  }
}
