/*
 * Abstract certificate store parameters whose subclasses must supply a public clone.
 */
package cert;

import java.security.cert.CertStoreParameters;

public abstract class CertParams implements CertStoreParameters
{
  @Override
  public abstract Object clone();
}
