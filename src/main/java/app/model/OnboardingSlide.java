package app.model;

/** One onboarding page: image, heading and description. */
public class OnboardingSlide {
    public int imageRes;
    public String heading;
    public String desc;

    public OnboardingSlide(int imageRes, String heading, String desc) {
        this.imageRes = imageRes;
        this.heading = heading;
        this.desc = desc;
    }
}
