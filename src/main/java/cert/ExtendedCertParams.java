/*
 * Abstract certificate store parameters that also act as selection criteria and must supply a
 * public clone.
 */
package cert;

import selection.Criteria;

import java.security.cert.CertStoreParameters;

public abstract class ExtendedCertParams implements Criteria , CertStoreParameters
{
  @Override
  public abstract Object clone();
}
