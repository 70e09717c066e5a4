/*
 * Runs the app rather than checking it. It launches the home screen through the base class, then
 * prints the view tree and the strip's package list to standard out.
 */
package us.evraro.videoforvirtualreality;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start, not one of the tests: starts the app from the manifest's launcher intent and
 * prints what the home screen shows. Run: mvn -q -B test -Dtest=Start
 */
public class Start extends AppTest {

    @Test
    public void home() throws Exception {
        Activity home = launch();
        System.out.println("started " + home.getClass().getName() + " from the launcher intent; its screen:");
        print(home.findViewById(android.R.id.content), "  ");
        System.out.println("promo strip packages: " + ((MainActivity) home).packages);
    }

    private void print(View view, String indent) {
        // Views without an id print no name; ids are shown by resource entry name, such as
        // #textView1.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " " + view.getWidth() + "x" + view.getHeight());
        // Recurses depth-first and adds two spaces of indent per level.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
