package consent;

// Stand-in for the consent component that holds its module.
public class ConsentComponent {
    public ConsentController controller;
}
