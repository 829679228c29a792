/*
 * Reads a text file from the app's assets and returns its whole content as one string, for example
 * for JSON parsing.
 */
package com.elmedor.logistics.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {


    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();

        try {

            //得到AssetManager对象

            AssetManager assetManager = context.getAssets();

            //根据file的路径获取BufferedReader对象

            BufferedReader bf = new BufferedReader(new InputStreamReader(

                    assetManager.open(fileName)));

            try {

            //循环读取每行的数据

            String line;

            // Lines are appended without their separators, so the file's line breaks are dropped
            // and lines are joined end to end.
            while ((line = bf.readLine()) != null) {

                stringBuilder.append(line);

            }

            } finally {
                // The inner finally closes the reader even when readLine throws.
                bf.close();
            }

        } catch (IOException e) {

            // On failure the error is printed and the text read so far is returned. If the asset
            // cannot be opened, that is the empty string.
            e.printStackTrace();

        }

        return stringBuilder.toString();

    }
}
