/*
 * Handles the Volley reply for one page of files requested for a PostListFragment, writing results
 * straight into that fragment's public fields. onResponse reads data.files, appends each entry as
 * a FileItem to fileItems, moves lastId forward for the next page and refreshes fileAdapter.
 * onErrorResponse replaces the screen with a MessageFragment showing a server error. Both paths
 * set canLoadMore back to true, which reopens the scroll trigger that was closed when the request
 * went out, and both hide progressBar, so the fragment's adapter, list and progressBar must
 * already exist when a reply arrives.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvivan.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FileItem;
import app.result.ResultUtils;

public final class FileListCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Read only by onErrorResponse; callers pass 1 for the first file page's listener and 2 for
     * error listeners.
     */
    public final int mode;
    public final PostListFragment fragment;

    public FileListCallback(PostListFragment ownerRef, int mode) {
        this.mode = mode;
        fragment = ownerRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Case 0 and the default branch run the same steps, so modes 1 and 2 used by the callers
        // get the same server-error screen as 0.
        switch (mode) {
            case 0:
                // basic error log
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                // hide the progress bar
                fragment.progressBar.setVisibility(View.INVISIBLE);

                // error setup
                String messageImage = "img_no_internet_satellite";
                // Strings come from the fragment's resources when the reply arrives, so the
                // fragment must still be attached to a context at that moment or getString throws.
                String messageTitle = fragment.getString(R.string.text_message_server_error_title);
                String messageDescription = fragment.getString(R.string.text_message_server_error_info);
                String messageButton = fragment.getString(R.string.text_message_button_try);

                // error message fragment (class)
                Fragment newFragment = new MessageFragment();

                // error message data setup
                Bundle messageData = new Bundle();
                // theTitle keeps the list's own title on the message screen; the image goes in by
                // name as a string, not as a resource id.
                messageData.putString("theTitle", fragment.title);
                messageData.putString("messageImage", messageImage);
                messageData.putString("messageTitle", messageTitle);
                messageData.putString("messageDescription", messageDescription);
                messageData.putString("messageButton", messageButton);
                newFragment.setArguments(messageData);

                // error message launch method
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // The message replaces whatever fills theRootView, and since no back-stack entry
                // is added, Back does not return to the list that failed.
                fragmentTransaction.replace(R.id.theRootView, newFragment);

                fragmentTransaction.commit();

                // allow user to continue scrolling and loading (if they want to)
                fragment.canLoadMore = true;
                break;

            default:
                // basic error log
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

                // hide the progress bar
                fragment.progressBar.setVisibility(View.INVISIBLE);

                // error setup
                String messageImage2 = "img_no_internet_satellite";
                String messageTitle2 = fragment.getString(R.string.text_message_server_error_title);
                String messageDescription2 = fragment.getString(R.string.text_message_server_error_info);
                String messageButton2 = fragment.getString(R.string.text_message_button_try);

                // error message fragment (class)
                Fragment newFragment2 = new MessageFragment();

                // error message data setup
                Bundle messageData2 = new Bundle();
                messageData2.putString("theTitle", fragment.title);
                messageData2.putString("messageImage", messageImage2);
                messageData2.putString("messageTitle", messageTitle2);
                messageData2.putString("messageDescription", messageDescription2);
                messageData2.putString("messageButton", messageButton2);
                newFragment2.setArguments(messageData2);

                // error message launch method
                FragmentManager fragmentManager2 = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();

                fragmentTransaction2.replace(R.id.theRootView, newFragment2);

                fragmentTransaction2.commit();

                // allow user to continue scrolling and loading (if they want to)
                fragment.canLoadMore = true;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Reopened before parsing, so even a malformed reply lets the next scroll to the bottom
        // send a fresh request.
        fragment.canLoadMore = true;
        Log.d("MyTag", "Volley Response: " + fragment.categoryId);
        try {

            // Get the 'files' array
            JSONObject dataObj = response.getJSONObject("data");
            // A missing data or files key throws JSONException here, jumping to the catch block
            // with nothing added.
            JSONArray postArray = dataObj.getJSONArray("files");

            // filesFound is set true here and never reset in this class, so once any page had
            // files, a later empty page shows no message. Example: first page 0 files → message;
            // first page 4 files, second page 0 → no message.
            if (postArray.length() > 0) {
                fragment.filesFound = true;
            }

            // no files: show the empty message
            if ((!fragment.postsExhausted) && (!fragment.filesFound)) {

                // Reached only while postsExhausted is false and no page so far had files; the
                // array is then empty, so the loop below adds nothing behind the message.
                String emptyMessageImage = "img_no_data_found";
                String emptyMessageTitle = fragment.getString(R.string.text_category_no_post_title);
                String emptyMessageDescription = fragment.getString(R.string.text_category_no_post_info);
                String emptyMessageButton = fragment.getString(R.string.text_message_back);
                MessageFragment secondFragment = new MessageFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.title);
                bundleData.putString("messageImage", emptyMessageImage);
                bundleData.putString("messageTitle", emptyMessageTitle);
                bundleData.putString("messageDescription", emptyMessageDescription);
                bundleData.putString("messageButton", emptyMessageButton);
                secondFragment.setArguments(bundleData);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.theRootView, secondFragment);
                fragmentTransaction.commit();
            }

            for (int i = 0; i < postArray.length(); i++) {

                // file (values) from json
                FileItem post = new FileItem();
                JSONObject postObj = postArray.getJSONObject(i);
                // The id is read twice, once into the item and once into lastId, so lastId ends as
                // the last entry's id, which the next page request sends as last_id.
                post.id = postObj.getString("id");
                // These values are discarded, but a missing category_id, category_title or
                // updated_at still throws, stopping the loop while entries added before it stay in
                // the list.
                postObj.getString("category_id");
                postObj.getString("category_title");
                postObj.getString("updated_at");
                post.title = postObj.getString("title");
                post.image = postObj.getString("image");
                post.powerRibbon = postObj.getString("power_ribbon");

                // pagination
                fragment.lastId = postObj.getString("id");

                // add the files to the files array (list)
                fragment.fileItems.add(post);
                // The adapter is told after every item, so a full page of 120 files causes 120
                // refreshes.
                fragment.fileAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // Parse failures are logged and shown as a toast; the screen keeps whatever entries
            // were appended before the failure.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);

            // show an error toast (if catch error)
            String theErrorTitle = "Volley Catch Error: ";
            ResultUtils.showErrorToast(theErrorTitle, e, fragment.getActivity(), 1);
        }

        // hide progress bar
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
