package consent;

// Stand-in for the consent module's chain factory.
public class ChainFactory {
}
