package consent;

// Stand-in for a consent form's resources.
public class ConsentForm {
}
