// Stand-in for a consent form's resources.
package consent;

public class ConsentForm {
}
