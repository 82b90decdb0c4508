// Stand-in for the consent component that holds its module.
package consent;

public class ConsentComponent {
    public ConsentController controller = new ConsentController();
}
