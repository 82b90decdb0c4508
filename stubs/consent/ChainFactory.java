// Stand-in for the consent module's chain factory.
package consent;

public class ChainFactory {
}
