/*
 * Saves a bitmap as a JPEG in the app's private files area and offers it to other apps through a
 * send chooser. save writes the file and turns it into a content URI through FileProvider.
 * shareScreenshot proceeds only when that URI is non-null, attaching it as a stream together with
 * a text message. The file name is fixed, so each share replaces the previous screenshot.
 */
package game.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotSharer {

	/**
	 * Writes bmp under getFilesDir()/images as fileName, replacing any earlier
	 * file. Returns a content URI, or null if the file could not be opened.
	 */
	private static Uri save(Bitmap bmp, String fileName,Activity activity) {
	    try{
	        File imagesFolder = new File(activity.getFilesDir(), "images");
	        if(!imagesFolder.exists()){
	        //If there is no folder it will be created.
	             imagesFolder.mkdirs();
	         }

	        File file = new File(imagesFolder, fileName);
	        // Opening the stream can throw; that IOException falls to the outer catch, which shows
	        // a toast and returns null.
	        FileOutputStream out = new FileOutputStream(file);
	        try {
	        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        out.flush();
	        System.out.println("saved");
	        } catch (IOException e){
	        Toast.makeText(activity, "fail to save share screenshot", Toast.LENGTH_LONG).show();
	        } finally {
	        // Closing in finally releases the file even when compressing or flushing fails.
	        out.close();
	        }
	        return FileProvider.getUriForFile(activity, "com.example.brickbreaker.provider", file);
	    }catch (IOException ex ){
	      Toast.makeText(activity, "You need to have an SDCard to share screenshot", Toast.LENGTH_LONG).show();
	      }
	        return null;
	    }
	public void shareScreenshot(GameActivity activity, Bitmap bmp){
        Uri screenshotUri = save(bmp,"screenshot.jpg", activity);
        System.out.println("Sharing");
        if (screenshotUri != null ){
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, 
                "I would like to share this awesome game with you..." +
                "https://market.android.com/details?id=" + activity.getPackageName());
            // Wrapping in createChooser lets the user pick the target app each time.
            activity.startActivity(Intent.createChooser(sharingIntent, "share"));
            System.out.println("shared");
        }
	}
}
